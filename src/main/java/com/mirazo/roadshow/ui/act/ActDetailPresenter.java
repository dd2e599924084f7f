/*
 * Loads an activity's detail behind a progress indicator and passes it to the view's setDetail. On
 * failure it hides the indicator and leaves the rest to super.onFailed. Follow toggles go to a
 * FocusPresenter that is created on first use, and the view hears forkSuccess only when that
 * presenter reports success.
 */
package com.mirazo.roadshow.ui.act;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.common.focus.FocusContract;
import com.mirazo.roadshow.ui.common.focus.FocusPresenter;
import com.mirazo.roadshow.utils.ProgressUtils;

public class ActDetailPresenter extends BasePresenter<ActDetailContract.V> implements ActDetailContract.P {
    FocusPresenter focusPresenter;

    @Override
    public void getDetail(String id) {
        // Both callbacks hide this indicator, so it closes whether the request succeeds or fails.
        ProgressUtils.getInstance().showProgress();
        ApiConstant.post(ApiConstant.API_ACT_DETAIL, new ApiParams.Builder()
                        .addParams("activity_id", id)
                        .build(),
                new ApiResult<ActBean.DetailBean>() {
                    @Override
                    public void onSuccess(ActBean.DetailBean bean) {
                        ProgressUtils.getInstance().hideProgress();
                        v.setDetail(bean);
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        ProgressUtils.getInstance().hideProgress();
                    }
                });
    }

    @Override
    public void fork(String id, String focus) {
        // The ticket is set only when the FocusPresenter is created, so later calls keep the id
        // from the first call.
        if (focusPresenter == null) {
            focusPresenter = new FocusPresenter();
            focusPresenter.setTicket(id);
            focusPresenter.setV((FocusContract.V) success -> {
                // A false result does nothing, so the view's follow state stays as it was.
                if (success) {
                    v.forkSuccess();
                }
            });
        }
        focusPresenter.focusActivity(focus);
    }
}

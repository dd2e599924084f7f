/*
 * Sends follow and unfollow requests for a sponsor or an activity. setTicket must run first, since
 * its value goes out as project_id. Both public methods build their parameters and pass them to
 * focus, which allows only one request at a time.
 */
package com.mirazo.roadshow.ui.common.focus;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.bean.ResultBean;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.net.ApiConstant;

public class FocusPresenter extends BasePresenter<FocusContract.V> implements FocusContract.P {
    String ticket;

    @Override
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * False while a request is in flight; both callbacks reset it before the view is told.
     */
    boolean focusFinish = true;

    @Override
    public void focusSponsor(String isFocus) {
        focus(new ApiParams.Builder()
                .addParams("project_id", ticket)
                .addParams("type", "sponsor")
                .addParams("is_focus", isFocus));
    }

    @Override
    public void focusActivity(String isFocus) {
        focus(new ApiParams.Builder()
                .addParams("project_id", ticket)
                .addParams("type", "activity")
                .addParams("is_focus", isFocus));
    }

    private void focus(ApiParams.Builder paramsBuilder){
        // A call that needs login and a call made while busy both return without any focusResult,
        // so the view cannot tell them apart from a request that is still pending.
        if(MyInfoSp.getInstance().needLogin()){
            return;
        }
        if(!focusFinish){
            return;
        }
        focusFinish = false;
        ApiConstant.post(ApiConstant.API_FOCUS, paramsBuilder.build(), new ApiResult<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                focusFinish = true;
                v.focusResult(true);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                focusFinish = true;
                v.focusResult(false);
            }
        });
    }
}

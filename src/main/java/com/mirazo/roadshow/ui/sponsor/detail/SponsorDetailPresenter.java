/*
 * Loads one page of a sponsor's activities from the server and passes the result to the view.
 * setSponsorId must be called first, since getActList sends the stored id as sponsor_id together
 * with page and num. On success the view gets the list; on failure it gets getDataError.
 */
package com.mirazo.roadshow.ui.sponsor.detail;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.act.ActBean;

public class SponsorDetailPresenter extends BasePresenter<SponsorDetailContract.V> implements SponsorDetailContract.P {

    String sponsorId;

    @Override
    public void setSponsorId(String id) {
        sponsorId = id;
    }

    @Override
    public void getActList(int page, int num) {
        ApiConstant.post(ApiConstant.API_HOST_ACT_LIST,
                new ApiParams.Builder()
                        .addParams("page", page)
                        .addParams("num", num)
                        .addParams("sponsor_id", sponsorId)
                        .build(), new ApiResult<ActBean>() {
                    @Override
                    public void onSuccess(ActBean beans) {
                        // Only the list part of the response reaches the view.
                        v.setData(beans.getList());
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        // The base failure handling runs first, and then the view is told to show
                        // its error state.
                        v.getDataError();
                    }
                });
    }
}

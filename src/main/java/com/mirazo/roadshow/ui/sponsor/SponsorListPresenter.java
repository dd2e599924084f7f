/*
 * Requests one page of sponsors from the host-list endpoint with page number, page size and
 * keyword. On success it passes the returned list to the view's setData; on failure it calls
 * getDataError. The ticket and auto-add-input methods of the contract do nothing here.
 */
package com.mirazo.roadshow.ui.sponsor;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.common.recycler.RecyclerContract;

import java.util.ArrayList;
import java.util.HashMap;

public class SponsorListPresenter extends BasePresenter<RecyclerContract.V> implements RecyclerContract.RecyclerSearchP {


    @Override
    public void getMoreData(int page, int numPage, String key) {
        HashMap<String, Object> params = new ApiParams.Builder()
                .addParams("page", page)
                .addParams("num", numPage)
                .addParams("keywords", key)
                .build();
        ApiResult<SponsorListBean> result = new ApiResult<SponsorListBean>() {
            @Override
            public void onSuccess(SponsorListBean sponsorBeans) {
                // The cast succeeds only if the parsed list is an ArrayList;
                // RecyclerContract.V.setData takes that type.
                v.setData((ArrayList<ActBean.DetailBean.SponsorBean>) sponsorBeans.getList());
            }

            @Override
            public void onFailed(String msg) {
                // The base failure handling runs first; then the view hides its progress dialog
                // and shows the error state.
                super.onFailed(msg);
                v.getDataError();
            }
        };

        ApiConstant.post(ApiConstant.API_HOST_LIST, params, result);
    }

    @Override
    public void setTicket(String ticket) {

    }

    @Override
    public void setAutoAddInput(boolean autoAddInput) {

    }
}

/*
 * Fetches one page of roadshow entries through ApiConstant.post with the page and num parameters,
 * then hands the list on when the request succeeds or signals an error when it fails.
 */
package com.mirazo.roadshow.ui.main.my.roadshow;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.common.recycler.RecyclerContract;

import java.util.ArrayList;

public class MyRoadshowPresenter extends BasePresenter<RecyclerContract.V> implements RecyclerContract.P {
    @Override
    public void getMoreData(int page, int num) {

        // Each call asks for one page only.
        ApiConstant.post(ApiConstant.API_MY_ROADSHOW_LIST, new ApiParams.Builder()
                .addParams("page", page)
                .addParams("num", num)
                .build(), new ApiResult<MyRoadshowBean>() {
            @Override
            public void onSuccess(MyRoadshowBean data) {
                // The list is cast to the raw ArrayList type before being passed to setData.
                v.setData((ArrayList) data.getList());
            }

            @Override
            public void onFailed(String msg) {
                // Runs the base failure handling first, then signals the error.
                super.onFailed(msg);
                v.getDataError();
            }
        });
    }

    /**
     * Left empty, so the ticket is ignored.
     */
    @Override
    public void setTicket(String ticket) {

    }
}

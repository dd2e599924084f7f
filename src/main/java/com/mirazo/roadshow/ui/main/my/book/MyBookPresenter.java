/*
 * Supplies pages for the generic recycler screen's registered-activities list. getMoreData posts
 * the page and per-page count to the booking endpoint. It hands the returned list to the view, or
 * notifies the view of an error on failure. setTicket does nothing here.
 */
package com.mirazo.roadshow.ui.main.my.book;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.common.recycler.RecyclerContract;

import java.util.ArrayList;
import java.util.HashMap;

public class MyBookPresenter extends BasePresenter<RecyclerContract.V> implements RecyclerContract.P {

    @Override
    public void getMoreData(int page, int num) {
        HashMap<String, Object> params = new ApiParams.Builder()
                .addParams("page", page)
                .addParams("num", num)
                .build();
        ApiConstant.post(ApiConstant.API_MY_BOOK_ACT,params,new ApiResult<ActBean>(){
            @Override
            public void onSuccess(ActBean result) {
                // The raw ArrayList cast passes the DetailBean list to setData unchecked. Its
                // elements must match what the list's row render expects, which here is
                // RenderMyBookAct.
                v.setData((ArrayList) result.getList());
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                // The base failure handling runs first, and only then is the view notified through
                // getDataError.
                v.getDataError();
            }
        });
    }

    @Override
    public void setTicket(String ticket) {

    }
}

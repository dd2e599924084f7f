/*
 * Loads one tab's pages of activities. The tab's type is set once through setData, while time and
 * industry come from the screen's filter and get compared before each refresh.
 */
package com.mirazo.roadshow.ui.main.act.list;

import android.text.TextUtils;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.common.recycler.RecyclerContract;

import java.util.ArrayList;

public class ActListPresenter extends BasePresenter<RecyclerContract.V> implements RecyclerContract.P {

    /**
     * The tab's type key; it does not change once set.
     */
    String type;
    String time, hangye;

    @Override
    public void setData(String type) {
        this.type = type;
    }

    @Override
    public void setTicket(String ticket) {

    }

    public void setFilter(String time, String hangye) {
        this.time = time;
        this.hangye = hangye;
    }

    public boolean hasFilter() {
        // True if either value is non-empty; null and "" both count as no filter.
        return !TextUtils.isEmpty(time) || !TextUtils.isEmpty(hangye);
    }

    public boolean change(String time, String hangye) {
        // Not null-safe as equality: null and "" differ, so the first check after a page is built,
        // with fields still null against the "" that ActFilterBean returns, is always a change.
        return !TextUtils.equals(this.time, time) || !TextUtils.equals(this.hangye, hangye);
    }

    @Override
    public void getMoreData(int curPage, int pageNum) {
        // The page number, page size and the current filter values go with every request, so a
        // refresh uses whatever setFilter last stored.
        ApiConstant.post(ApiConstant.API_FIND_ACT, new ApiParams.Builder().addParams("type", type)
                .addParams("page", curPage)
                .addParams("num", pageNum)
                .addParams("hangye", hangye)
                .addParams("time", time)
                .build(), new ApiResult<ActBean>() {
            @Override
            public void onSuccess(ActBean data) {
                v.setData((ArrayList) data.getList());
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                // Tells the list that loading failed.
                v.getDataError();
            }
        });
    }
}

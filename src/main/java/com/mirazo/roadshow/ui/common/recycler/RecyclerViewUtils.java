/*
 * Keeps the page counter for RecyclerActivity and applies each result. Page 1 replaces the list,
 * later pages append, and a short page stops load-more.
 */
package com.mirazo.roadshow.ui.common.recycler;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class RecyclerViewUtils {
    /**
     * Last requested page. It is 0 when nothing has been requested since the last refresh.
     */
    int page = 0;
    int num = 20;

    public RecyclerViewUtils(int num) {
        this.num = num;
    }

    public int refreshPage() {
        page = 0;
        return page;
    }

    public int loadMorePage() {
        return ++page;
    }


    public int getPage() {
        return page;
    }

    public void setData(ArrayList data, SmartRefreshLayout refreshRecyclerAct, BaseRecyclerAdapter adapter, BaseRender baseRender, BaseRender empty) {
        if (page == 1) {
            refreshRecyclerAct.finishRefresh();
            // An empty first page clears the list and shows only the empty row.
            if (data == null || data.size() == 0) {
                adapter.clear();
                adapter.addOne(empty);
                refreshRecyclerAct.finishLoadMoreWithNoMoreData();
                return;
            }

            adapter.clear();
            baseRender.setData(data);
            adapter.addMore(baseRender);
            // With num 20, a first page of 12 rows is shown and load-more is disabled.
            if (data.size() < num) {
                refreshRecyclerAct.finishRefreshWithNoMoreData();
            }
        } else {
            refreshRecyclerAct.finishLoadMore();
            // An empty or short page ends loading, and any rows it has are still appended.
            if (data == null || data.size() == 0 || data.size() < num) {
                refreshRecyclerAct.finishLoadMoreWithNoMoreData();
            }
            if (data != null && data.size() != 0) {
                baseRender.setData(data);
                adapter.addMore(baseRender);
            }
        }
    }

    public void getDataError(SmartRefreshLayout refreshRecyclerAct, BaseRecyclerAdapter adapter, BaseRender empty) {
        refreshRecyclerAct.finishRefresh();

        refreshRecyclerAct.finishLoadMore();

        if (page == 1) {
            adapter.clear();
            adapter.addOne(empty);
            refreshRecyclerAct.finishLoadMoreWithNoMoreData();
        } else {
            // Rolls back the pre-incremented page, so after page 3 fails the next load-more asks
            // for page 3 again.
            --page;
        }
    }
}

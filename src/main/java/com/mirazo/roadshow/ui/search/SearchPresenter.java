package com.mirazo.roadshow.ui.search;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.act.ActBean;

public class SearchPresenter extends BasePresenter<SearchContract.V>
        implements SearchContract.P {

    String search;
    /**
     * The last page requested. Starting at 0 lets ++page send 1 on the first request.
     */
    int page = 0;
    int num = 20;
    /**
     * Counts the searches, so the reply of a request sent for an earlier search is dropped.
     */
    int searchCount = 0;

    @Override
    public void getSearch(String input) {
        search = input;
        searchCount++;
        // Resetting to 0 makes the next getMore request page 1, which resetSearchResult handles.
        page = 0;
        getMore();
    }

    @Override
    public void getMore() {
        final int curPage = ++page;
        final int curSearch = searchCount;
        ApiConstant.post(
                ApiConstant.API_FIND_ACT,
                new ApiParams.Builder()
                        .addParams("keywords", search)
                        .addParams("page", curPage)
                        .addParams("num", num)
                        .build(),
                new ApiResult<ActBean>() {
                    @Override
                    public void onSuccess(ActBean data) {
                        if (curSearch != searchCount) return;
                        // The page this request asked for: page 1 replaces the results and later
                        // pages are appended.
                        if (curPage == 1) {
                            v.resetSearchResult(data);
                        } else {
                            v.updateSearchResult(data);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        if (curSearch != searchCount) return;
                        if (curPage == 1) {
                            v.resetSearchResult(null);
                        } else {
                            v.updateSearchResult(null);
                        }
                        // The page is rolled back on failure so the next load-more asks for the
                        // same page again. A failed page passes null to the view: page 1 shows
                        // the empty row, a later page ends the load-more.
                        page--;
                    }
                });
    }
}

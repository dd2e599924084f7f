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

    @Override
    public void getSearch(String input) {
        search = input;
        // Resetting to 0 makes the next getMore request page 1, which resetSearchResult handles.
        page = 0;
        getMore();
    }

    @Override
    public void getMore() {
        ApiConstant.post(
                ApiConstant.API_FIND_ACT,
                new ApiParams.Builder()
                        .addParams("keywords", search)
                        .addParams("page", ++page)
                        .addParams("num", num)
                        .build(),
                new ApiResult<ActBean>() {
                    @Override
                    public void onSuccess(ActBean data) {
                        // page is read when the reply arrives. Page 1 replaces the results and
                        // later pages are appended.
                        if (page == 1) {
                            v.resetSearchResult(data);
                        } else {
                            v.updateSearchResult(data);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        if (page == 1) {
                            v.resetSearchResult(null);
                        }
                        // The page is rolled back on failure so the next load-more asks for the
                        // same page again. A failed page 1 passes null to the view, which shows
                        // the empty row.
                        page--;
                    }
                });
    }
}

package com.mirazo.roadshow.ui.search;

import com.belribex.lib.mvp.IBaseContract;
import com.mirazo.roadshow.ui.act.ActBean;

interface SearchContract {
    interface V extends IBaseContract.IBaseV {
        /**
         * First page, replacing the list; null when that request failed.
         */
        void resetSearchResult(ActBean data);

        /**
         * Any later page, appended to the list; null when that request failed.
         */
        void updateSearchResult(ActBean data);
    }

    interface P extends IBaseContract.IBaseP {
        void getSearch(String input);

        void getMore();
    }
}

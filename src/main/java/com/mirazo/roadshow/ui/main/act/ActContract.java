/*
 * Declares the view and presenter pair for the activity tab screen: the presenter fetches the
 * filter data and hands it to the view.
 */
package com.mirazo.roadshow.ui.main.act;

import com.belribex.lib.mvp.IBaseContract;

public interface ActContract {
    interface V extends IBaseContract.IBaseV {
        void setFilter(ActFilterBean bean);
    }

    interface P extends IBaseContract.IBaseP {
        void getFilter();
    }
}

/*
 * Pairs the policy list view, which receives the type list, with the presenter that fetches it.
 */
package com.mirazo.roadshow.ui.policy;

import com.belribex.lib.mvp.IBaseContract;

public interface PolicyContract {
    interface V extends IBaseContract.IBaseV {
        void setType(PolicyTypeBean typeBean);
    }

    interface P extends IBaseContract.IBaseP {
        void getType();
    }
}

/*
 * Pairs the detail view and its presenter: the presenter loads a detail or sends a follow toggle,
 * and the view receives the bean or a success notice.
 */
package com.mirazo.roadshow.ui.act;

import com.belribex.lib.mvp.IBaseContract;

public interface ActDetailContract {
    interface V extends IBaseContract.IBaseV {
        void setDetail(ActBean.DetailBean bean);
        void forkSuccess();
    }
    interface P extends IBaseContract.IBaseP{
        void getDetail(String id);
        void fork(String id,String focus);
    }
}

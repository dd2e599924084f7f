/*
 * Declares a view that receives a MyInfoBean and a presenter with a single getData call.
 */
package com.mirazo.roadshow.ui.common.myinfo;

import com.belribex.lib.mvp.IBaseContract;

public interface MyInfoContract {
    interface V extends IBaseContract.IBaseV {
        void setData(MyInfoBean bean);
    }

    interface P extends IBaseContract.IBaseP {
        void getData();
    }
}

/*
 * Declares the follow contract: the presenter follows or unfollows a sponsor or an activity for a
 * ticket, and the view learns whether it succeeded.
 */
package com.mirazo.roadshow.ui.common.focus;

import com.belribex.lib.mvp.IBaseContract;

public interface FocusContract {
    interface V extends IBaseContract.IBaseV {
        void focusResult(boolean isSuccess);
    }

    interface P extends IBaseContract.IBaseP {
        void focusSponsor(String isFocus);

        void focusActivity(String isFocus);

        void setTicket(String ticket);
    }
}

/*
 * Contract for the profile edit screen: the presenter loads the profile and saves edits, and the
 * view receives the loaded info and the save result.
 */
package com.mirazo.roadshow.ui.person.edit;

import com.belribex.lib.mvp.IBaseContract;
import com.mirazo.roadshow.ui.common.myinfo.MyInfoBean;

public interface EditBasicInfoContract {
    interface V extends IBaseContract.IBaseV {
        void setInfo(MyInfoBean bean);

        void submitSuccess();
    }


    interface P extends IBaseContract.IBaseP {
        void getInfo();

        /**
         * isUpdateHead tells whether icon is a local image to upload first or an icon value to
         * send unchanged.
         */
        void save(boolean isUpdateHead, String icon, String name, String company, String position, String city, String email);
    }
}

/*
 * Declares the calls between the sponsor detail screen and its presenter: the presenter stores the
 * sponsor id and loads pages of activities, and the view receives either the rows or an error.
 */
package com.mirazo.roadshow.ui.sponsor.detail;

import com.belribex.lib.mvp.IBaseContract;
import com.mirazo.roadshow.ui.act.ActBean;

import java.util.List;

public interface SponsorDetailContract {
    interface V extends IBaseContract.IBaseV {
        void setData(List<ActBean.DetailBean> beans);

        void getDataError();
    }

    interface P extends IBaseContract.IBaseP {
        void setSponsorId(String id);

        void getActList(int page, int num);
    }
}

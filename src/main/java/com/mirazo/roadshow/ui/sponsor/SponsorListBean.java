/*
 * Serializable holder for one page of sponsors in the list response; the presenter reads getList
 * and passes it to the view.
 */
package com.mirazo.roadshow.ui.sponsor;

import com.mirazo.roadshow.ui.act.ActBean;

import java.io.Serializable;
import java.util.List;

public class SponsorListBean implements Serializable {

    private List<ActBean.DetailBean.SponsorBean> list;

    public List<ActBean.DetailBean.SponsorBean> getList() {
        return list;
    }

    public void setList(List<ActBean.DetailBean.SponsorBean> list) {
        this.list = list;
    }
}

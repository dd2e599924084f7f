/*
 * Contract pairing the home screen's view and presenter: each P method fetches one home section,
 * and the matching V setter receives that result for display.
 */
package com.mirazo.roadshow.ui.main.home;

import com.belribex.lib.mvp.IBaseContract;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.common.banner.BannerBean;
import com.mirazo.roadshow.ui.policy.PolicyBean;

public interface HomeContract {
    interface V extends IBaseContract.IBaseV {
        void setChoiceAct(ActBean data);
        void setPolicy(PolicyBean data);
        void setBanner(BannerBean data);
    }
    interface P extends IBaseContract.IBaseP {
        void getChoiceAct();
        void getPolicy();
        void getBanner();
    }
}

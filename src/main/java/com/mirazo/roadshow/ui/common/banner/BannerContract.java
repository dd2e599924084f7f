/*
 * Declares the banner contract: a view that receives a BannerBean and a presenter with two banner
 * requests.
 */
package com.mirazo.roadshow.ui.common.banner;

import com.belribex.lib.mvp.IBaseContract;

public interface BannerContract {
    interface V extends IBaseContract.IBaseV {
        void setData(BannerBean bean);
    }

    interface P extends IBaseContract.IBaseP{
        void getSplashAd();

        void getHomeBanner();
    }
}

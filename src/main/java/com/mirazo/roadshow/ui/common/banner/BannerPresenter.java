/*
 * Fetches banner data and routes banner taps. getHomeBanner and getSplashAd post to the same
 * banner endpoint and differ only in the banner_use value. Both hand the result to the same view
 * setData, so the view cannot tell which request answered. reduceClick is static and opens a
 * screen on the current activity according to the banner's type.
 */
package com.mirazo.roadshow.ui.common.banner;

import android.text.TextUtils;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.act.ActDetailActivity;
import com.mirazo.roadshow.ui.policy.detail.PolicyDetailActivity;
import com.mirazo.roadshow.ui.webview.WebViewActivity;

public class BannerPresenter extends BasePresenter<BannerContract.V> implements BannerContract.P {
    @Override
    public void getHomeBanner() {
        // banner_use is 1 here and 2 in getSplashAd. Only onSuccess is overridden, so a failed
        // request never reaches setData.
        ApiConstant.post(ApiConstant.API_BANNER, new ApiParams.Builder()
                        .addParams("banner_use", 1)
                        .build(),
                new ApiResult<BannerBean>() {
                    @Override
                    public void onSuccess(BannerBean bean) {
                        v.setData(bean);
                    }

                });
    }

    @Override
    public void getSplashAd() {
        ApiConstant.post(ApiConstant.API_BANNER, new ApiParams.Builder()
                        .addParams("banner_use", 2)
                        .build(),
                new ApiResult<BannerBean>() {
                    @Override
                    public void onSuccess(BannerBean bean) {
                        v.setData(bean);
                    }

                });
    }

    /**
     * Type "2" opens an activity detail and type "3" a policy detail, each given the banner
     * content. Any other type, including null, falls through to the web view.
     */
    public static void reduceClick(BannerBean.ListBean bannerData) {
        if (TextUtils.equals("2", bannerData.getBanner_type())) {
            ActDetailActivity.toMe(BaseApp.getInstance().getVManager().getCurActivity(),
                    bannerData.getBanner_content());
        } else if (TextUtils.equals("3", bannerData.getBanner_type())) {
            PolicyDetailActivity.toMe(BaseApp.getInstance().getVManager().getCurActivity(),
                    bannerData.getBanner_content());
        } else {
            // The content serves as both the link URL and the share URL.
            WebViewActivity.ToMeData toMeData = new WebViewActivity.ToMeData();
            toMeData.setLinkUrl(bannerData.getBanner_content());
            toMeData.setShareUrl(bannerData.getBanner_content());
            WebViewActivity.toMe(BaseApp.getInstance().getVManager().getCurActivity(), toMeData);
        }
    }
}

/*
 * Fetches the three home sections and hands each result to the view. Activities are posted
 * straight to the API. Policies and banners go through helper presenters that are created on first
 * use and then reused.
 */
package com.mirazo.roadshow.ui.main.home;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.common.banner.BannerBean;
import com.mirazo.roadshow.ui.common.banner.BannerContract;
import com.mirazo.roadshow.ui.common.banner.BannerPresenter;
import com.mirazo.roadshow.ui.policy.PolicyBean;
import com.mirazo.roadshow.ui.policy.list.PolicyListPresenter;

public class HomePresenter extends BasePresenter<HomeContract.V> implements HomeContract.P {
    /**
     * Page size for the home policy list; HomeFragment compares the server's total count against
     * it.
     */
    public static final int MAX_POLICY_NUM = 5;
    PolicyListPresenter policyListPresenter;
    BannerPresenter bannerPresenter;
    @Override
    public void getChoiceAct() {
        // Asks for the first page of four activities, which fills two rows of the two-column grid
        // in RenderChoice.
        ApiConstant.post(ApiConstant.API_CHOICE_ACT_LIST, new ApiParams.Builder()
                .addParams("page", 1)
                .addParams("num", 4)
                .build(), new ApiResult<ActBean>() {
            @Override
            public void onSuccess(ActBean data) {
                v.setChoiceAct(data);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                // On failure the view is still called, with null.
                v.setChoiceAct(null);
            }
        });
    }
    @Override
    public void getPolicy() {
        if (policyListPresenter == null) policyListPresenter = new PolicyListPresenter();
        // Only success is forwarded, so a failed request leaves the policy section as it was.
        policyListPresenter.getData(1, MAX_POLICY_NUM, new ApiResult<PolicyBean>() {
            @Override
            public void onSuccess(PolicyBean data) {
                v.setPolicy(data);
            }
        });
    }
    @Override
    public void getBanner() {
        if (bannerPresenter == null) {
            bannerPresenter = new BannerPresenter();
            // Set once. Null or empty lists stop here, so the home banner keeps its last images.
            bannerPresenter.setV((BannerContract.V) data -> {
                if (data.getList() == null || data.getList().size() <= 0) return;
                v.setBanner(data);
            });
        }
        bannerPresenter.getHomeBanner();
    }
}

/*
 * Loads the policy list page by page for a recycler screen, optionally narrowed by a keyword and a
 * policy type. setData fixes the type once, and each later request reads it, so it must be called
 * before loading starts; until then the type is null. Both getMoreData overloads post page, num,
 * keyword and type through one private getData. Each passes the page's list to the view, or calls
 * getDataError on failure. The ticket and auto-input hooks of the contract do nothing here.
 */
package com.mirazo.roadshow.ui.policy.list;

import android.text.TextUtils;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.common.recycler.RecyclerContract;
import com.mirazo.roadshow.ui.policy.PolicyBean;

import java.util.ArrayList;

public class PolicyListPresenter extends BasePresenter<RecyclerContract.V> implements
        RecyclerContract.P, RecyclerContract.RecyclerSearchP {

    private String policyType;

    @Override
    public void setData(String data) {
        // The label "最新" is turned into an empty policy_type, while any other label, null
        // included, is sent as given.
        policyType = TextUtils.equals(data, "最新") ? "" : data;
    }

    @Override
    public void getMoreData(int page, int num) {
        getData(page, num, new ApiResult<PolicyBean>() {
            @Override
            public void onSuccess(PolicyBean data) {
                // On success the page's list goes to the view as it is; on failure the base
                // onFailed runs before the view is told, so its handling is kept.
                v.setData((ArrayList<?>) data.getList());
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                v.getDataError();
            }
        });
    }

    @Override
    public void getMoreData(int page, int num, String key) {
        getData(page, num, key, new ApiResult<PolicyBean>() {
            @Override
            public void onSuccess(PolicyBean data) {
                v.setData((ArrayList<?>) data.getList());
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                v.getDataError();
            }
        });
    }

    @Override
    public void setTicket(String ticket) {
    }

    @Override
    public void setAutoAddInput(boolean isAuto) {
    }

    /**
     * Loads without a keyword by passing a null key, so the keywords parameter gets null.
     */
    public void getData(int page, int num, ApiResult result) {
        getData(page, num, null, result);
    }

    private void getData(int page, int num, String key, ApiResult result) {
        // policyType is read when the request is built, so a type set after a request has gone out
        // only affects later pages.
        ApiConstant.post(ApiConstant.API_POLICY_LIST,
                new ApiParams.Builder()
                        .addParams("page", page)
                        .addParams("num", num)
                        .addParams("keywords", key)
                        .addParams("policy_type", policyType)
                        .build(),
                result);
    }
}

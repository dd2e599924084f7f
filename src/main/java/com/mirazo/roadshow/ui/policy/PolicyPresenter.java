/*
 * Fetches the policy types with an empty-parameter post and hands them to the view.
 */
package com.mirazo.roadshow.ui.policy;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.net.ApiConstant;

/**
 * <pre>
 *     desc   :政策功能
 * </pre>
 */
public class PolicyPresenter extends BasePresenter<PolicyContract.V> implements PolicyContract.P {

    @Override
    public void getType() {
        ApiConstant.post(ApiConstant.API_POLICY_TYPE,
                new ApiParams.Builder().build(),
                new ApiResult<PolicyTypeBean>() {
                    @Override
                    public void onSuccess(PolicyTypeBean typeBean) {
                        // The fixed entry 最新 is inserted in place at index 0, so it becomes the
                        // first tab and page, ahead of the server's types.
                        typeBean.getType().add(0, "最新");
                        v.setType(typeBean);
                    }
                });
    }
}

/*
 * Shows one policy by the id passed through toMe. If the id is missing, the screen finishes at
 * once. It posts the id to the detail API and, on success, shows HTML content, a PDF, a web page
 * or a placeholder. It also offers a share button for the content or the URL. As a
 * WebViewUtil.LoadListener it fills the progress bar from onProgress and hides the bar once
 * loading completes.
 */
package com.mirazo.roadshow.ui.policy.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.databinding.ActivityPolicyDetailBinding;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.common.preview.file.PreviewFileUtils;
import com.mirazo.roadshow.ui.common.webview.WebViewFragment;
import com.mirazo.roadshow.ui.common.webview.WebViewUtil;
import com.mirazo.roadshow.ui.policy.PolicyBean;
import com.mirazo.roadshow.utils.ProgressUtils;
import com.mirazo.roadshow.utils.ShareUtils;

/**
 * <pre>
 *     desc   : 政策详情界面
 * </pre>
 */
public class PolicyDetailActivity extends BaseActivity implements WebViewUtil.LoadListener {
    ActivityPolicyDetailBinding binding;
    String policyId;
    /**
     * Kept in a field so onDestroy can drop the callback reference.
     */
    ApiResult<PolicyBean.PolicyDetailBean> result;
    PolicyBean.PolicyDetailBean policyDetailBean;
    PreviewFileUtils previewFileUtils;

    public static void toMe(Context context, String id) {
        Intent intent = new Intent(context, PolicyDetailActivity.class);
        intent.putExtra(TO_ME_PARAMS_ONE, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        policyId = getIntent().getStringExtra(TO_ME_PARAMS_ONE);
        // A missing or empty id shows a toast and finishes. The return skips initLayout, so no
        // layout is built and no request is sent.
        if (TextUtils.isEmpty(policyId)) {
            ToastManager.showShort(getString(R.string.common_init_params_fail));
            finish();
            return;
        }

        initLayout(R.layout.activity_policy_detail);
    }

    @Override
    public void onInflateFinished(View view) {
        binding = ActivityPolicyDetailBinding.bind(view);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        binding.topTitlePolicyDetail.backRightTwo.setOnClickListener(view -> finish());
        refreshData();
    }

    @Override
    public void refreshData() {
        // Hidden again in showData on success or in onFailed.
        ProgressUtils.getInstance().showProgress();
        result = new ApiResult<PolicyBean.PolicyDetailBean>() {
            @Override
            public void onSuccess(PolicyBean.PolicyDetailBean resultBean) {
                policyDetailBean = resultBean;
                showData();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                ProgressUtils.getInstance().hideProgress();
            }
        };
        ApiConstant.post(ApiConstant.API_POLICY_DETAIL,
                new ApiParams.Builder().addParams("policy_id", policyId).build(),
                result
        );
    }

    private void showData() {
        ProgressUtils.getInstance().hideProgress();
        // A maximum of 100 lets the values from onProgress fill the bar as a percentage.
        binding.progressPolicyDetail.setMax(100);
        binding.topTitlePolicyDetail.titleRightTwo.setText(policyDetailBean.getPolicy_title());
        binding.topTitlePolicyDetail.aRightTwo.setImageResource(R.drawable.ic_common_share);
        // Share starts hidden, and only the content and URL branches show it, so the placeholder
        // page has no share button.
        binding.topTitlePolicyDetail.aRightTwo.setVisibility(View.GONE);
        // Content wins over the URL. When both are set, the content is shown and shared and the
        // URL is ignored.
        if (!TextUtils.isEmpty(policyDetailBean.getPolicy_content())) {
            // The content is wrapped in a body with a 12px font and passed as an HTML string with
            // false, while the URL branch passes true.
            showFragment(R.id.frame_policy_detail, WebViewFragment.newInstance("<body style=\"font-size: 12px\">" + policyDetailBean.getPolicy_content() + "</body>", false));
            binding.topTitlePolicyDetail.aRightTwo.setVisibility(View.VISIBLE);
            binding.topTitlePolicyDetail.aRightTwo.setOnClickListener(view -> ShareUtils.shareTxt(PolicyDetailActivity.this, policyDetailBean.getPolicy_content()));
        } else if (!TextUtils.isEmpty(policyDetailBean.getPolicy_url())) {
            // This is a substring test, so a URL such as a/b.pdf?x=1 also takes the PDF path.
            if (policyDetailBean.getPolicy_url().contains(".pdf")) {
                // The file is named after the title plus .pdf and rendered straight into the frame
                // rather than through a fragment. The object is kept so onDestroy can release it.
                previewFileUtils = new PreviewFileUtils(this, policyDetailBean.getPolicy_title() + ".pdf", null,
                        policyDetailBean.getPolicy_url(), binding.framePolicyDetail);
            } else {
                showFragment(R.id.frame_policy_detail, WebViewFragment.newInstance(policyDetailBean.getPolicy_url(), true));
            }
            binding.topTitlePolicyDetail.aRightTwo.setVisibility(View.VISIBLE);
            binding.topTitlePolicyDetail.aRightTwo.setOnClickListener(view -> ShareUtils.shareTxt(PolicyDetailActivity.this, policyDetailBean.getPolicy_url()));
        } else {
            showFragment(R.id.frame_policy_detail, WebViewFragment.newInstance("<body style=\"font-size: 12px\">暂无内容</body>", false));
        }
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void onProgress(int progress) {
        binding.progressPolicyDetail.setProgress(progress);
        // Once the bar is hidden at 100 or more, nothing here shows it again.
        if (progress >= 100) binding.progressPolicyDetail.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public String getFinishUrl() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback reference is dropped when the screen is destroyed.
        result = null;
        if (previewFileUtils != null) {
            // Only the PDF branch creates previewFileUtils, so this release runs only after a PDF
            // was shown.
            previewFileUtils.onDestroy();
            previewFileUtils = null;
        }
    }
}

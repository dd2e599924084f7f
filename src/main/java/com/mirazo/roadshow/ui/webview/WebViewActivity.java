/*
 * Hosts a WebViewFragment full screen under a title bar with a back button, a share button and a
 * progress bar. Callers start it through one of the toMe overloads, which put a ToMeData into the
 * intent. onSetContentFinished reads that data back, sets up the bar and shows the fragment for
 * linkUrl. As a LoadListener the activity takes page progress, page titles and the finish signal,
 * and it supplies finishUrl on request. onFinish sets RESULT_OK, so callers that launched it with
 * a request code learn that it ended that way.
 */
package com.mirazo.roadshow.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.databinding.ActivityWebViewBinding;
import com.mirazo.roadshow.ui.common.webview.WebViewFragment;
import com.mirazo.roadshow.ui.common.webview.WebViewUtil;
import com.mirazo.roadshow.utils.ShareUtils;

import java.io.Serializable;

public class WebViewActivity extends BaseActivity implements WebViewUtil.LoadListener  {

    /**
     * Read from the intent in onSetContentFinished. resetTitle and getFinishUrl dereference it, so
     * the activity must be started with a non-null ToMeData.
     */
    ToMeData toMeData; // 传参
    ActivityWebViewBinding binding;
    /**
     * Holds the last title the page reported. It is shown only while ToMeData.title is empty.
     */
    String title; // web里面的标题，会被重置

    // -------------------------------------- 启动 ---------------------------------------------

    public static class ToMeData implements Serializable {
        /**
         * Serializable so the whole object can travel as one intent extra. linkUrl is the page to
         * load, a non-empty shareUrl turns on the share button, finishUrl goes to the web layer
         * through getFinishUrl, and a non-empty title overrides page titles.
         */
        private String linkUrl;
        private String shareUrl;
        private String finishUrl;
        private String title;

        public ToMeData() {}

        public ToMeData(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getFinishUrl() {
            return finishUrl;
        }

        public void setFinishUrl(String finishUrl) {
            this.finishUrl = finishUrl;
        }
    }

    /**
     * Plain launch, so no result comes back to the caller.
     */
    public static void toMe(Context context, ToMeData data) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TO_ME_PARAMS_ONE, data);
        context.startActivity(intent);
    }

    /**
     * The result reaches the fragment's onActivityResult under rq. Only onFinish sets RESULT_OK;
     * any other exit leaves the default cancelled result.
     */
    public static void toMe(Fragment fragment, ToMeData data, int rq) {
        Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
        intent.putExtra(TO_ME_PARAMS_ONE, data);
        fragment.startActivityForResult(intent, rq);
    }

    public static void toMe(Activity activity, ToMeData data, int rq) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(TO_ME_PARAMS_ONE, data);
        activity.startActivityForResult(intent, rq);
    }

    // -------------------------------------- 生命周期 ---------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_web_view);
    }

    @Override
    public void onInflateFinished(View view) {
        binding = ActivityWebViewBinding.bind(view);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        // resetTitle below writes through binding, so this must run after onInflateFinished has
        // bound the view.
        toMeData = (ToMeData) getIntent().getSerializableExtra(TO_ME_PARAMS_ONE);

        // onProgress feeds a percentage, so 100 marks a fully loaded page.
        binding.progressWebview.setMax(100);
        resetTitle();

        showFragment(R.id.frame_webview, WebViewFragment.newInstance(toMeData.linkUrl));
    }

    @Override
    public void onProgress(int progress) {
        binding.progressWebview.setProgress(progress);
        // 进度条加载完成就隐藏进度条，再次加载时重新显示
        binding.progressWebview.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        // Re-applies the whole bar, so a new page title shows unless the caller fixed one.
        resetTitle();
    }

    @Override
    public void refreshData() {
        refreshFragment();
    }

    private void resetTitle() {
        // 标题
        binding.topTitleWebView.backRightTwo.setOnClickListener(v -> finish());
        // If ToMeData.title is "A" and the page reports "B", "A" stays; if ToMeData.title is
        // empty, "B" shows.
        binding.topTitleWebView.titleRightTwo.setText(TextUtils.isEmpty(toMeData.title) ? title : toMeData.title); // 优先外界自定义
        // Share is offered only when shareUrl is non-empty, and a click shares that URL as text.
        binding.topTitleWebView.aRightTwo.setVisibility(TextUtils.isEmpty(toMeData.shareUrl) ? View.GONE : View.VISIBLE);
        binding.topTitleWebView.aRightTwo.setImageResource(R.drawable.ic_common_share);
        binding.topTitleWebView.aRightTwo.setOnClickListener(v -> ShareUtils.shareTxt(this, toMeData.shareUrl));
    }

    @Override
    public void onFinish() {
        // RESULT_OK is set before finish so that the launching screen receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getFinishUrl() {
        // May be null when the caller set no finish URL.
        return toMeData.finishUrl;
    }
}

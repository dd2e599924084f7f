/*
 * About screen. onCreate turns off the base class's immersive flag, sets a light-font status bar
 * and passes the layout to initLayout. onInflateFinished binds the inflated view and sets it as
 * content, and onSetContentFinished then wires the back button, version label, a copyable contact
 * value and the privacy-policy link. That wiring depends on this order, because binding stays null
 * until onInflateFinished runs.
 */
package com.mirazo.roadshow.ui.main.my.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belribex.lib.util.MUtils;
import com.belribex.lib.util.ToastManager;
import com.gyf.immersionbar.ImmersionBar;
import com.mirazo.roadshow.BuildConfig;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.databinding.ActivityAboutBinding;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.webview.WebViewActivity;
import com.mirazo.roadshow.utils.StringUtils;

public class AboutActivity extends BaseActivity {

    ActivityAboutBinding binding;

    public static void toMe(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setImmersive(false);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        initLayout(R.layout.activity_about);
    }

    @Override
    public void onInflateFinished(View v) {
        binding = ActivityAboutBinding.bind(v);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        binding.backAboutAct.setOnClickListener(view -> {
            finish();
        });

        // The label is the build's version name with a "v" prefix.
        binding.versionAboutAct.setText("v" + BuildConfig.VERSION_NAME);
        binding.valueWechatAboutAct.setText("13000000000");
        binding.valueWechatAboutAct.setOnLongClickListener(view -> {
            // The copied text matches the displayed value, so the two literals must change
            // together.
            MUtils.copyStr("13000000000");
            ToastManager.showShort("复制成功");
            // Returning false leaves the long press unconsumed, so other long-click handling on
            // the view can still run after the copy and the toast.
            return false;
        });

        binding.policyAboutAct.setOnClickListener(view -> {
            // The policy opens in the in-app web view with a localized title and the
            // privacy-policy URL constant.
            WebViewActivity.ToMeData data = new WebViewActivity.ToMeData();
            data.setTitle(StringUtils.getString(R.string.about_us_policy));
            data.setLinkUrl(ApiConstant.API_PRIVACY_POLICY);
            WebViewActivity.toMe(AboutActivity.this, data);
        });
    }

    @Override
    public void refreshData() {

    }
}

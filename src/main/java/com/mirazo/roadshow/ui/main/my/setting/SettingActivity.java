/*
 * Shows the settings screen: a back button, an about entry, a cache row that shows the cache size
 * and clears it on tap, and a logout row. onSetContentFinished uses the binding made in
 * onInflateFinished, so it depends on that callback having run first.
 */
package com.mirazo.roadshow.ui.main.my.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.component.dialog.DialogUtils;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.databinding.ActivitySettingBinding;
import com.mirazo.roadshow.ui.main.my.about.AboutActivity;
import com.mirazo.roadshow.utils.FileUtils;
import com.mirazo.roadshow.utils.ProgressUtils;
import com.mirazo.roadshow.utils.StringUtils;

public class SettingActivity extends BaseActivity {
    ActivitySettingBinding binding;

    public static void toMe(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_setting);
    }

    @Override
    public void onInflateFinished(View view) {
        binding = ActivitySettingBinding.bind(view);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        binding.titleSettingAct.backRightTwo.setOnClickListener(v -> finish());
        binding.titleSettingAct.titleRightTwo.setText(StringUtils.getString(R.string.my_frg_menu_setting));

        binding.aboutMyFrg.setOnClickListener(v -> AboutActivity.toMe(SettingActivity.this));
        // Shows the current cache size and registers the clear action.
        resetCache();

        // Visibility is decided once, from the login state when the screen is set up.
        binding.loginOutSettingAct.setVisibility(MyInfoSp.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        // Logout happens only in the dialog's confirm callback, so dismissing the dialog changes
        // nothing; after logging out the screen closes.
        binding.loginOutSettingAct.setOnClickListener(v -> DialogUtils.logoutTips(getSupportFragmentManager(), view -> {
            MyInfoSp.getInstance().loginOut();
            finish();
        }));
    }

    @Override
    public void refreshData() {

    }

    /**
     * Calling this again after a clear refreshes the size label and sets the click listener again
     * in place of the old one.
     */
    final void resetCache() {
        binding.valueClearAboutAct.setText(FileUtils.getCacheSize());
        binding.clearSettingAct.setOnClickListener(v -> {
            ProgressUtils.getInstance().showProgress();
            // Deleting files and clearing Glide's disk cache both block on disk I/O, and Glide
            // requires clearDiskCache to run off the main thread, so both run on a new worker
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUtils.clearCache();
                    Glide.get(BaseApp.getInstance()).clearDiskCache();
                    // Views may only be touched on the main thread, so hiding the progress,
                    // refreshing the size and showing the toast are posted to the main handler.
                    BaseApp.getInstance().mainHandler.post(() -> {
                        if (binding == null) {
                            return;
                        }
                        ProgressUtils.getInstance().hideProgress();
                        resetCache();
                        ToastManager.showShort(StringUtils.getString(R.string.common_clear_finish));
                    });
                }
            }).start();
        });
    }
}

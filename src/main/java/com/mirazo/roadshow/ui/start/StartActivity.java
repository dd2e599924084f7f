/*
 * Runs the launch screen. On first start it asks for privacy consent, and then it may show a
 * rotating ad for five seconds before opening the main screen. Consent is stored in SettingSp as
 * "1" under PRIVACY_SHOW, and refusing closes the screen. showAd reads the cached ad list from
 * SettingSp, picks the entry after the one shown last time and starts the countdown. reduce opens
 * MainActivity at the home tab and finishes this screen; it runs on skip, on timeout, or when
 * there is no ad.
 */
package com.mirazo.roadshow.ui.start;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.belribex.lib.base.BaseActivity;
import com.belribex.lib.dialog.OperationDialog;
import com.belribex.lib.gson.PGson;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.component.dialog.PrivacyPolicyRender;
import com.mirazo.roadshow.data.SettingSp;
import com.mirazo.roadshow.ui.common.banner.BannerBean;
import com.mirazo.roadshow.ui.common.banner.BannerPresenter;
import com.mirazo.roadshow.ui.main.MainActivity;
import com.mirazo.roadshow.utils.ShowImg;

/**
 * 启动界面
 */
public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored value other than "1", including none, shows the consent dialog.
        if (!TextUtils.equals("1", SettingSp.getInstance().getValue(SettingSp.PRIVACY_SHOW))) {
            dialog = PrivacyPolicyRender.show(getSupportFragmentManager(), view -> {
                dialog.dismiss();
                dialog = null;
                // 同意了之后，判断有没有广告
                SettingSp.getInstance().setValue(SettingSp.PRIVACY_SHOW, "1");
                // 初始化x5
                BaseApp.getInstance().initX5();
                showAd();
            }, view -> {
                dialog.dismiss();
                dialog = null;
                ToastManager.showShort("不同意隐私协议将不能继续使用本产品");
                finish();
            });
        } else {
            // 已经显示过隐私协议，直接判断有没有广告
            showAd();
        }
    }

    AppCompatTextView skip;
    OperationDialog dialog;

    /**
     * 显示广告界面
     */
    private void showAd() {
        String adJson = SettingSp.getInstance().getValue(SettingSp.KEY_AD);
        if (TextUtils.isEmpty(adJson)) {
            reduce();
            return;
        }
        BannerBean bean = PGson.getInstance().getBean(adJson,
                BannerBean.class);
        int size = bean.getList().size();
        if (size == 0) {
            reduce();
            return;
        }
        final String lastPosition = SettingSp.getInstance().getValue(SettingSp.KEY_AD_LAST_POSITION);
        // With 3 ads and a stored position of "2", the position becomes 3 and wraps to 0; with
        // nothing stored it starts at -1 and becomes 0.
        int position = TextUtils.isEmpty(lastPosition) ? -1 : Integer.parseInt(lastPosition);
        position += 1;
        // 判断position
        if (position >= size) position = 0;
        BannerBean.ListBean listBean = bean.getList().get(position);
        // Saved before the ad is shown, so the next launch moves on to the following ad even if
        // this one is skipped.
        SettingSp.getInstance().setValue(SettingSp.KEY_AD_LAST_POSITION, String.valueOf(position));
        // The window background is cleared and replaced with plain white behind the ad layout.
        getWindow().getDecorView().setBackground(null);
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // 显示广告界面
        setContentView(R.layout.activity_start);
        AppCompatImageView ad = findViewById(R.id.ad);
        skip = findViewById(R.id.skip);
        skip.setOnClickListener(v -> reduce());
        ad.setOnClickListener(view -> {
            // 点击跳转
            MainActivity.toMe(StartActivity.this, MainActivity.INDEX_HOME);
            BannerPresenter.reduceClick(listBean);
            finish();
        });
        ShowImg.showBanner(listBean.getBanner_img(), ad);
        // 显示完毕后关闭
        countDownTimer.start();
        skip.setText("5跳过");
    }

    /**
     * 5 s countdown with 1 s ticks that goes to the main screen when done. On a tick with 3999 ms
     * left, 3999/1000+1 shows "4跳过".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // 显示时间
            if (skip == null) return;
            skip.setText(millisUntilFinished / 1000 + 1 + "跳过");
        }

        @Override
        public void onFinish() {
            reduce();
        }
    };

    /**
     * 跳转主界面，关闭当前界面
     */
    private void reduce() {
        MainActivity.toMe(this, MainActivity.INDEX_HOME);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from opening MainActivity after this screen has already
        // been destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onInflateFinished(View view) {

    }

    @Override
    public void onSetContentFinished() {

    }

    @Override
    public void refreshData() {

    }
}

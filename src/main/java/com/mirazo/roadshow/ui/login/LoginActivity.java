/*
 * Phone-and-code login screen. It reads the phone number and verification code, forwards button
 * taps to the presenter obtained from mvpManager, and shows the presenter's callbacks: the
 * countdown on the send button, the focus change and the login result. Login is submitted only
 * while the privacy checkbox is ticked. The tail of the agreement text opens a privacy dialog
 * whose agree and disagree buttons set that checkbox. The binding field is filled in
 * onInflateFinished, and the View methods return early or empty while it is still null.
 */
package com.mirazo.roadshow.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.belribex.lib.dialog.OperationDialog;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.component.dialog.PrivacyPolicyRender;
import com.mirazo.roadshow.databinding.ActivityLoginBinding;
import com.mirazo.roadshow.utils.StringUtils;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    public static void toMe(Context mContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Null until onInflateFinished binds the inflated layout.
     */
    ActivityLoginBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_login);
    }

    @Override
    public void onInflateFinished(View view) {
        binding = ActivityLoginBinding.bind(view);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {

        binding.ivBackLogin.setOnClickListener(v -> finish());

        binding.tvSendLogin.setOnClickListener(v -> {
            mvpManager.getP().sendCode();
        });

        // The checkbox gates login: when it is unchecked, only a toast asking the user to accept
        // the privacy agreement appears, and the presenter is not called.
        binding.tvLoginLogin.setOnClickListener(v->{
            if(binding.phoneLoginCheck.isChecked()){
                mvpManager.getP().login();
            }else {
                ToastManager.showShort("请先阅读并同意隐私协议");
            }

        });
        setPri(getColor(R.color.gray_9c9c9c), getColor(R.color.theme_color));

    }

    private void setPri(int txtColor, int agreeColor) {

        SpannableString spannable = new SpannableString(StringUtils.getString(R.string.login_pri));
        // The clickable span covers the last six characters of the login_pri string, so a
        // 20-character string gets a link on indices 14 to 19.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showPrivacy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //最后设置颜色，和不要下划线
                ds.setColor(agreeColor);
                ds.setUnderlineText(false);
            }
        }, spannable.length() - 6, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.phoneLoginPrivacy.setTextColor(txtColor);
        binding.phoneLoginPrivacy.setText(spannable);
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight colour hides the press highlight on the link.
        binding.phoneLoginPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.phoneLoginPrivacy.setHighlightColor(this.getColor(android.R.color.transparent));

    }

    @Override
    public void refreshData() {
    }

    @Override
    public String getPhone() {
        if (binding == null) return "";
        // The value is trimmed, so surrounding spaces do not count toward the presenter's
        // 11-character check.
        return binding.etPhoneLogin.getText().toString().trim();
    }

    @Override
    public String getCode() {
        if (binding == null) return "";
        return binding.etCodeLogin.getText().toString().trim();
    }

    @Override
    public void codeEtRequestFocus() {
        if (binding == null) return;
        binding.etCodeLogin.setFocusable(true);
        binding.etCodeLogin.requestFocus();
    }

    @Override
    public void updateSendBtn(int num) {
        if (binding == null) return;
        // Zero ends the countdown and restores the send label and theme colour; any other value is
        // formatted into login_code_txt and shown in grey.
        if (num == 0) {
            binding.tvSendLogin.setText(getString(R.string.login_send));
            binding.tvSendLogin.setTextColor(getColor(R.color.theme_color));
        } else {
            binding.tvSendLogin.setText(String.format(StringUtils.getString(R.string.login_code_txt), num));
            binding.tvSendLogin.setTextColor(getColor(R.color.gray_9c9c9c));
        }
    }

    @Override
    public void loginResult(String txt) {
        // Null or empty means success and closes the screen; any other text is shown as the
        // failure message.
        if (TextUtils.isEmpty(txt)) {
            finish();
        } else {
            ToastManager.showShort(txt);
        }
    }

    OperationDialog dialog;

    private void showPrivacy() {
        // This guard stops repeated taps on the link from stacking dialogs, and both buttons clear
        // the field so the link works again afterwards.
        if (dialog != null) return;
        dialog = PrivacyPolicyRender.show(getSupportFragmentManager(), v -> {
            dialog.dismiss();
            dialog = null;
            binding.phoneLoginCheck.setChecked(true);
        }, v -> {
            dialog.dismiss();
            dialog = null;
            ToastManager.showShort("不同意隐私协议将不能登录本产品");
            binding.phoneLoginCheck.setChecked(false);
        });
    }
}

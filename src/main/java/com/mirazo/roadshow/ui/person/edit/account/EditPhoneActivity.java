/*
 * Lets the user enter a new phone number and a verification code. It acts as the login contract's
 * view for EditPhonePresenter. The layout is handed to initLayout, onInflateFinished binds it, and
 * onSetContentFinished wires the buttons to the presenter's sendCode and change. The presenter
 * reads input through getPhone and getCode and reports back through the view methods. On success
 * the screen returns the new number to the caller and closes.
 */
package com.mirazo.roadshow.ui.person.edit.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.databinding.ActivityEditPhoneBinding;
import com.mirazo.roadshow.ui.login.LoginContract;
import com.mirazo.roadshow.utils.StringUtils;

/**
 * <pre>
 *     desc   : 编辑手机
 * </pre>
 */
public class EditPhoneActivity extends BaseActivity<EditPhonePresenter> implements LoginContract.View {
    /**
     * Stays null until onInflateFinished binds the inflated view, so every view access below goes
     * through it after that point.
     */
    ActivityEditPhoneBinding binding;

    /**
     * Started for a result: on success the caller gets RESULT_OK with the new phone number under
     * RESULT_DATA_NAME.
     */
    public static void toMe(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EditPhoneActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_edit_phone);
    }

    @Override
    public void onInflateFinished(View view) {
        binding = ActivityEditPhoneBinding.bind(view);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        binding.titleEditPhone.backRightTwo.setOnClickListener(view -> finish());
        binding.titleEditPhone.titleRightTwo.setText(StringUtils.getString(R.string.edit_phone));

        // Neither button validates anything here; the presenter pulls the input back through
        // getPhone and getCode.
        binding.tvSendEditPhone.setOnClickListener(view -> mvpManager.getP().sendCode());
        binding.tvEditPhoneEditPhone.setOnClickListener(view -> mvpManager.getP().change());
        binding.etPhoneEditPhone.requestFocus();
        openInput();
    }

    @Override
    public void refreshData() {
    }

    @Override
    public String getPhone() {
        // An empty string instead of a crash lets the presenter's phone check reject the input
        // with its usual toast.
        if (binding.etPhoneEditPhone == null) return "";
        return binding.etPhoneEditPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        if (binding.etCodeEditPhone == null) return "";
        return binding.etCodeEditPhone.getText().toString().trim();
    }

    @Override
    public void codeEtRequestFocus() {
        if (binding.etCodeEditPhone == null) return;
        binding.etCodeEditPhone.setFocusable(true);
        binding.etCodeEditPhone.requestFocus();
    }

    @Override
    public void updateSendBtn(int num) {
        if (binding.tvSendEditPhone == null) return;
        // Zero restores the send label in the theme color; any other value, such as 42, is
        // formatted into login_code_txt and shown in gray.
        if (num == 0) {
            binding.tvSendEditPhone.setText(getString(R.string.login_send));
            binding.tvSendEditPhone.setTextColor(getColor(R.color.theme_color));
        } else {
            binding.tvSendEditPhone.setText(String.format(StringUtils.getString(R.string.login_code_txt), num));
            binding.tvSendEditPhone.setTextColor(getColor(R.color.gray_9c9c9c));
        }
    }

    @Override
    public void loginResult(String errMsg) {
    }

    @Override
    public void changeResult(String errMsg) {
        // Null or empty means success, and EditPhonePresenter passes null on success; any other
        // text is shown as the error and the screen stays open.
        if (TextUtils.isEmpty(errMsg)) {
            ToastManager.showShort(StringUtils.getString(R.string.common_edit_success));
            Intent intent = new Intent();
            // The field is read again here, so the caller gets the trimmed text the field holds
            // when the reply arrives.
            intent.putExtra(RESULT_DATA_NAME, getPhone());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastManager.showShort(errMsg);
        }
    }
}

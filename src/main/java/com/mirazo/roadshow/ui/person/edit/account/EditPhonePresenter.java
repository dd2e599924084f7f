/*
 * Extends LoginPresenter and overrides only the submit step, so the phone and code go to the
 * change-phone API instead of logging in. The view v, the tick callback and the phone and code
 * checks come from LoginPresenter.
 */
package com.mirazo.roadshow.ui.person.edit.account;

import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.bean.ResultBean;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.login.LoginPresenter;
import com.mirazo.roadshow.utils.ProgressUtils;
import com.mirazo.roadshow.utils.StringUtils;

/**
 * <pre>
 *     desc   :编辑手机
 * </pre>
 */
public class EditPhonePresenter extends LoginPresenter {

    @Override
    public void change() {
        // The phone is checked before the code. Each failed check shows a toast and returns before
        // any request is sent.
        String phone = v.getPhone();
        if (!RightPhone(phone)) {
            ToastManager.showShort(StringUtils.getString(R.string.login_submit_fail_phone));
            return;
        }

        String code = v.getCode();
        if (!RightCode(code)) {
            ToastManager.showShort(StringUtils.getString(R.string.login_submit_fail_code));
            return;
        }

        // The progress shown here is hidden in both the success and the failure callback.
        ProgressUtils.getInstance().showProgress();
        ApiConstant.post(ApiConstant.API_CHANGE_PHONE
                , new ApiParams.Builder()
                        .addParams("phone", phone)
                        .addParams("code", code)
                        .build(),
                new ApiResult<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        ProgressUtils.getInstance().hideProgress();
                        // Removing tick from the main handler keeps it from running again once the
                        // number has changed.
                        BaseApp.getInstance().mainHandler.removeCallbacks(tick);
                        // Null tells the view the change succeeded, which makes it return the
                        // phone and finish.
                        v.changeResult(null);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // On failure changeResult is not called, so the screen stays open for
                        // another try.
                        super.onFailed(msg);
                        ProgressUtils.getInstance().hideProgress();
                    }
                });
    }

}

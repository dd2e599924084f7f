/*
 * Drives the login screen. It validates the phone and code read from the view, posts them to the
 * send-code and phone-login endpoints with a progress indicator around each request, and reports
 * back through the view. After a code is sent, the tick Runnable runs on the app's main handler
 * once per second, counting down from MAX_COUNT and updating the send button. canSend blocks
 * further sends until the count reaches zero. A successful login stores the returned uuid and
 * removes pending ticks.
 */
package com.mirazo.roadshow.ui.login;

import android.text.TextUtils;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiManager;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.bean.ResultBean;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.utils.ProgressUtils;
import com.mirazo.roadshow.utils.StringUtils;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private final int MAX_COUNT = 60;
    private boolean canSend = true;
    /**
     * curCount starts at MAX_COUNT and is reset to it when the countdown ends, so every countdown
     * shows 59 down to 0.
     */
    private int curCount = MAX_COUNT;

    @Override
    public void login() {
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
        ProgressUtils.getInstance().showProgress();
        ApiManager.getInstance().post(ApiConstant.getUrl(ApiConstant.API_PHONE_LOGIN), new ApiParams.Builder()
                        .addParams("phone", phone)
                        .addParams("code", code)
                        .build(),
                new ApiResult<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        ProgressUtils.getInstance().hideProgress();
                        // A success response without a uuid is still reported to the view as a
                        // login failure.
                        if (TextUtils.isEmpty(result.getUuid())) {
                            v.loginResult(StringUtils.getString(R.string.login_fail));
                        } else {
                            // Pending ticks are removed so the countdown stops before the view
                            // closes.
                            BaseApp.getInstance().mainHandler.removeCallbacks(tick);
                            MyInfoSp.getInstance().setValue(MyInfoSp.KEY_MY_UUID, result.getUuid());
                            // Null tells the view that the login succeeded.
                            v.loginResult(null);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        ProgressUtils.getInstance().hideProgress();
                    }
                });
    }

    @Override
    public void sendCode() {
        // canSend is false while a countdown runs, so taps on the send button are ignored until it
        // ends.
        if (!canSend) return;
        String phone = v.getPhone();
        if (!RightPhone(phone)) {
            ToastManager.showShort(StringUtils.getString(R.string.login_submit_fail_phone));
            return;
        }
        // Focus moves to the code field before the request result is known.
        v.codeEtRequestFocus();
        ProgressUtils.getInstance().showProgress();
        ApiManager.getInstance().post(ApiConstant.getUrl(ApiConstant.API_SEND_CODE), new ApiParams.Builder()
                        .addParams("mobile", phone)
                        .build(),
                new ApiResult<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        sendSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        // canSend stays true on failure, so the user can retry at once.
                        ProgressUtils.getInstance().hideProgress();
                    }
                });
    }

    private void sendSuccess() {
        ProgressUtils.getInstance().hideProgress();
        ToastManager.showShort(StringUtils.getString(R.string.common_send_success));
        canSend = false;
        // post runs tick without delay, so the button shows 59 straight away.
        BaseApp.getInstance().mainHandler.post(tick);
    }

    protected Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Trace: the first run goes from 60 to 59 and reschedules itself. The sixtieth run
            // reaches 0, shows the send label again, reopens sending and resets curCount to 60
            // without rescheduling.
            curCount--;
            v.updateSendBtn(curCount);
            if (curCount == 0) {
                canSend = true;
                curCount = MAX_COUNT;
            } else {
                BaseApp.getInstance().mainHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Called when the screen is destroyed: the countdown stops with it.
     */
    @Override
    public void release() {
        BaseApp.getInstance().mainHandler.removeCallbacks(tick);
    }

    /**
     * @return true合法
     */
    protected boolean RightPhone(String phone) {
        // Only emptiness and a length of exactly 11 are checked, not which characters are used.
        return (!TextUtils.isEmpty(phone) && phone.length() == 11);
    }

    /**
     * @return true合法
     */
    protected boolean RightCode(String code) {
        return (!TextUtils.isEmpty(code));
    }
}

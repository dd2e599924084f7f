package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.ui.login.LoginActivity;

import org.junit.Test;

/**
 * Log-in with the phone and an SMS code.
 */
public class LoginTest extends AppTestCase {

    private LoginActivity login;

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        login.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    /** Types the phone and asks for a code, waiting for the stand-in to have sent it. */
    private String sendCode(String phone) {
        type(R.id.et_phone_login, phone);
        tap(R.id.tv_send_login);
        waitUntil(() -> server.codeFor(phone) != null);
        return server.codeFor(phone);
    }

    @Test
    public void logInWithSmsCode() {
        login = launch(LoginActivity.class);
        tap(R.id.phone_login_check);
        String code = sendCode(USER_PHONE);
        waitUntil(() -> string(R.string.common_send_success).equals(lastToast()));
        assertEquals("59秒后重新获取", ((TextView) login.findViewById(R.id.tv_send_login)).getText().toString());

        type(R.id.et_code_login, code);
        tap(R.id.tv_login_login);

        waitUntil(login::isFinishing);
        assertEquals(USER_UUID, MyInfoSp.getInstance().getValue(MyInfoSp.KEY_MY_UUID));
    }

    /**
     * A phone that is not 11 long is refused by the screen, one of 11 that are not all digits by
     * the stand-in; an empty code is refused by the screen.
     */
    @Test
    public void wrongPhoneAndEmptyCodeAreRefused() {
        login = launch(LoginActivity.class);
        tap(R.id.phone_login_check);
        type(R.id.et_phone_login, "1380000000");
        tap(R.id.tv_send_login);
        assertEquals(string(R.string.login_submit_fail_phone), lastToast());
        type(R.id.et_code_login, "123456");
        tap(R.id.tv_login_login);
        assertEquals(string(R.string.login_submit_fail_phone), lastToast());
        type(R.id.et_phone_login, "1380000000x");
        tap(R.id.tv_send_login);
        waitUntil(() -> "手机号格式错误".equals(lastToast()));

        sendCode(USER_PHONE);
        type(R.id.et_code_login, "");
        tap(R.id.tv_login_login);
        assertEquals(string(R.string.login_submit_fail_code), lastToast());
        assertFalse(login.isFinishing());
        assertFalse(MyInfoSp.getInstance().isLogin());
    }

    /** A code other than the one sent is answered with the stand-in's message; the screen stays. */
    @Test
    public void wrongCodeIsToastedAndNotLoggedIn() {
        login = launch(LoginActivity.class);
        tap(R.id.phone_login_check);
        String code = sendCode(USER_PHONE);
        type(R.id.et_code_login, code.equals("000000") ? "111111" : "000000");
        tap(R.id.tv_login_login);

        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(MyInfoSp.getInstance().isLogin());
    }

    /** Unticked, log-in is refused; agreeing in the privacy dialog ticks the box and log-in goes on. */
    @Test
    public void privacyUntickedStopsLogInUntilAgreed() {
        login = launch(LoginActivity.class);
        String code = sendCode(USER_PHONE);
        type(R.id.et_code_login, code);
        tap(R.id.tv_login_login);
        assertEquals("请先阅读并同意隐私协议", lastToast());
        assertFalse(login.isFinishing());
        assertFalse(MyInfoSp.getInstance().isLogin());

        TextView privacy = login.findViewById(R.id.phone_login_privacy);
        Spanned text = (Spanned) privacy.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(privacy);
        dialog(login, "privacy").getDialog().findViewById(R.id.sure_tb_dialog).performClick();
        tap(R.id.tv_login_login);

        waitUntil(login::isFinishing);
        assertEquals(USER_UUID, MyInfoSp.getInstance().getValue(MyInfoSp.KEY_MY_UUID));
    }
}

/*
 * Drives the settings and about screens through AppTestCase helpers. Rows are tapped by their
 * text, and results are read from view texts, the last toast, the clipboard, started intents and
 * MyInfoSp's login flag. The log-out tests call logIn first so there is a session to end. They
 * find the confirm in the fragment manager under DialogUtils.TAG_ONE_BTN.
 */
package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.widget.TextView;

import com.belribex.lib.dialog.OperationDialog;
import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseConstant;
import com.mirazo.roadshow.component.dialog.DialogUtils;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.main.MainActivity;
import com.mirazo.roadshow.ui.main.my.about.AboutActivity;
import com.mirazo.roadshow.ui.main.my.setting.SettingActivity;
import com.mirazo.roadshow.ui.webview.WebViewActivity;
import com.mirazo.roadshow.utils.FileUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Settings (cache size, clearing it, about, log-out after a confirm) and sharing the app.
 */
public class SettingTest extends AppTestCase {

    @Test
    public void cacheClearsAndAboutCopiesContactAndOpensPrivacy() throws Exception {
        // Written before settings opens so its size label counts it. The expected 2.00KB is 2048 /
        // 1024 shown with two decimals, which also shows the cache holds nothing else.
        File cached = new File(FileUtils.getPreviewFile("old.pdf"));
        Files.write(cached.toPath(), new byte[2048]);
        MainActivity main = myTab();
        tapText(root(main), string(R.string.my_frg_menu_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        TextView size = setting.findViewById(R.id.value_clear_about_act);
        assertEquals("2.00KB", size.getText().toString());

        tapText(root(setting), "清除缓存");
        // Clearing is awaited through its finish toast, so the size and file checks only run once
        // it is done.
        waitUntil(() -> string(R.string.common_clear_finish).equals(lastToast()));
        assertEquals("0B", size.getText().toString());
        // The file itself must be gone, not just the label reset.
        assertFalse(cached.exists());

        tapText(root(setting), "关于我们");
        AboutActivity about = next(setting, AboutActivity.class);
        // A long press on the contact value copies it; the clipboard's first item and the success
        // toast are both checked.
        about.findViewById(R.id.value_wechat_about_act).performLongClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("13000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());
        tapText(root(about), string(R.string.about_us_policy));
        // The policy row opens no page here: it starts WebViewActivity with a serialized ToMeData
        // under paramsOne, whose link is checked.
        WebViewActivity.ToMeData page = (WebViewActivity.ToMeData)
                nextIntent(about, WebViewActivity.class).getSerializableExtra("paramsOne");
        assertEquals(ApiConstant.API_PRIVACY_POLICY, page.getLinkUrl());
    }

    @Test
    public void logOutOnlyAfterTheConfirm() {
        logIn();
        SettingActivity setting = launch(SettingActivity.class);
        tapText(root(setting), "退出登录");
        dialog(setting, DialogUtils.TAG_ONE_BTN).getDialog().findViewById(R.id.cancel_tb_dialog).performClick();
        // Dismissing a dialog fragment removes it in a later transaction, so the login and
        // finishing checks wait until its tag is gone.
        waitUntil(() -> setting.getSupportFragmentManager().findFragmentByTag(DialogUtils.TAG_ONE_BTN) == null);
        assertTrue(MyInfoSp.getInstance().isLogin());
        assertFalse(setting.isFinishing());

        tapText(root(setting), "退出登录");
        dialog(setting, DialogUtils.TAG_ONE_BTN).getDialog().findViewById(R.id.sure_tb_dialog).performClick();
        // Checked with no wait: the confirm click itself logs out and finishes the screen.
        assertFalse(MyInfoSp.getInstance().isLogin());
        assertTrue(setting.isFinishing());
    }

    /** Back or a touch outside cancels the confirm; each of its dismiss listeners runs once. */
    @Test
    public void cancellingTheConfirmRunsItsDismissListenersOnce() {
        logIn();
        SettingActivity setting = launch(SettingActivity.class);
        tapText(root(setting), "退出登录");
        OperationDialog confirm = (OperationDialog) dialog(setting, DialogUtils.TAG_ONE_BTN);
        AtomicInteger dismissed = new AtomicInteger();
        confirm.setOnDismissListener(d -> dismissed.incrementAndGet());
        // Cancelling the underlying Dialog is what Back or an outside touch does.
        confirm.getDialog().cancel();
        waitUntil(() -> setting.getSupportFragmentManager().findFragmentByTag(DialogUtils.TAG_ONE_BTN) == null);
        // Exactly one, so the listener must not run once for the cancel and again when the
        // fragment is removed.
        assertEquals(1, dismissed.get());
        assertTrue(MyInfoSp.getInstance().isLogin());
    }

    /** Sharing needs no log-in: it sends the app's link through the system chooser. */
    @Test
    public void shareTheApp() {
        MainActivity main = myTab();
        tapText(root(main), "分享App");
        assertEquals(BaseConstant.SHARE_APP_URL, sharedText(main));
    }
}

package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.ui.login.LoginActivity;
import com.mirazo.roadshow.ui.main.MainActivity;
import com.mirazo.roadshow.ui.person.edit.EditBasicInfoActivity;

import org.junit.Test;

/**
 * The "my" page: the log-in row when logged out, the name and avatar when logged in, and the
 * rows that need log-in.
 */
public class MyTest extends AppTestCase {

    @Test
    public void loggedInShowsNameAndAvatar() {
        logIn();
        MainActivity main = myTab();
        waitForText(root(main), "王晓明");
        assertEquals(View.GONE, main.findViewById(R.id.login_my_frg).getVisibility());
        // The avatar is the stand-in's image, not the layout's logged-out head nor the error head.
        ImageView head = main.findViewById(R.id.head_my_frg);
        waitUntil(() -> head.getDrawable() != null
                && shadowOf(head.getDrawable()).getCreatedFromResId() != R.drawable.ic_my_frg_head_no_login);
        assertEquals(-1, shadowOf(head.getDrawable()).getCreatedFromResId());

        tapText(root(main), "编辑资料");
        nextIntent(main, EditBasicInfoActivity.class);
    }

    @Test
    public void loggedOutShowsLogInRowAndRowsSendToLogIn() {
        MainActivity main = myTab();
        tapText(root(main), "登录/注册");
        nextIntent(main, LoginActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.name_my_frg).getVisibility());

        for (int row : new int[] {R.id.project_my_frg, R.id.act_my_frg, R.id.fork_my_frg, R.id.collect_my_frg}) {
            main.findViewById(row).performClick();
            nextIntent(main, LoginActivity.class);
        }
    }
}

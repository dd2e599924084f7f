/*
 * Drives MainActivity through its bottom radio buttons and checks that the ViewPager2 page follows
 * each one. It then walks the back handling: back from another tab returns to home, and on home
 * the first back only toasts while the second finishes the activity.
 */
package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;

import androidx.viewpager2.widget.ViewPager2;

import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.ui.main.MainActivity;

import org.junit.Test;

/**
 * The main screen: three tabs, back returns home, twice on home exits.
 */
public class MainTest extends AppTestCase {

    @Test
    public void tabsSwitchAndBackReturnsHomeThenExits() {
        MainActivity main = launch(MainActivity.class);
        ViewPager2 pager = main.findViewById(R.id.vp2_main_act);
        waitForText(root(main), "活动精选");

        // The page change is waited for rather than read at once, since the pager may settle after
        // the click returns.
        main.findViewById(R.id.rb_my_main_act).performClick();
        waitUntil(() -> pager.getCurrentItem() == MainActivity.INDEX_MY);
        waitForText(root(main), "登录/注册");
        main.findViewById(R.id.rb_act_main_act).performClick();
        waitUntil(() -> pager.getCurrentItem() == MainActivity.INDEX_ACT);

        main.onBackPressed();
        waitUntil(() -> pager.getCurrentItem() == MainActivity.INDEX_HOME);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_home_main_act)).isChecked());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertEquals(main.getString(R.string.main_finish_app), lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

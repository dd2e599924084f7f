package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.ui.act.ActDetailActivity;
import com.mirazo.roadshow.ui.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activities tab (a tab per type, each a list) and its time and industry filter.
 */
public class ActTabTest extends AppTestCase {

    /** The stand-in's six activities, newest start first. */
    private static final List<String> ALL = Arrays.asList("新能源产业峰会", "新消费品牌路演", "医疗科技峰会",
            "医疗健康投资沙龙", "人工智能项目路演专场", "AI创业者沙龙");

    // ------------------------------------------------------------------ tabs

    @Test
    public void aTabPerTypeEachListingItsActivities() {
        MainActivity main = openActTab();
        TabLayout tabs = main.findViewById(R.id.tab_act_frg);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(Arrays.asList("最新", "项目路演", "投资沙龙", "行业峰会"), names);
        assertRows(main, 0, ALL);

        selectTab(tabs, 1);
        assertRows(main, 1, Arrays.asList("新消费品牌路演", "人工智能项目路演专场"));
        tapText(page(main, 1), "新消费品牌路演");
        assertEquals("104", nextIntent(main, ActDetailActivity.class).getStringExtra("paramsOne"));
    }

    /** Its view rebuilt inside the main pager, the tab binds its tab strip again. */
    @Test
    public void aRebuiltViewShowsItsTabsAgain() {
        MainActivity main = openActTab();
        Fragment act = main.getSupportFragmentManager().findFragmentByTag("f1");
        main.getSupportFragmentManager().beginTransaction().detach(act).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(act).commitNow();
        TabLayout tabs = act.getView().findViewById(R.id.tab_act_frg);
        waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("投资沙龙", tabs.getTabAt(2).getText().toString());
    }

    // ------------------------------------------------------------------ filter

    @Test
    public void filterByTimeAndIndustriesThenReset() {
        MainActivity main = openActTab();
        assertRows(main, 0, ALL);
        TextView label = main.findViewById(R.id.filter_act_frg);

        label.performClick();
        View popup = popup();
        tapChip(popup, R.id.recycler_time_act_filter, "近一周");
        tapChip(popup, R.id.recycler_industry_act_filter, "医疗健康");
        popup.findViewById(R.id.sure_act_filter).performClick();
        // Within the coming week and in that industry: not 101 (another industry), 105 (over),
        // 103 and 104 (later).
        assertRows(main, 0, Arrays.asList("医疗科技峰会", "医疗健康投资沙龙"));
        assertEquals(string(R.string.act_frg_filter_has), label.getText().toString());

        label.performClick();
        popup().findViewById(R.id.reset_act_filter).performClick();
        assertRows(main, 0, ALL);
        assertEquals("", label.getText().toString());
    }

    /** The time is a single choice: tapping another time replaces the one chosen first. */
    @Test
    public void anotherTimeReplacesTheFirst() {
        MainActivity main = openActTab();
        assertRows(main, 0, ALL);
        main.findViewById(R.id.filter_act_frg).performClick();
        View popup = popup();
        tapChip(popup, R.id.recycler_time_act_filter, "今天");
        tapChip(popup, R.id.recycler_time_act_filter, "近一周");
        popup.findViewById(R.id.sure_act_filter).performClick();
        assertRows(main, 0, Arrays.asList("医疗科技峰会", "医疗健康投资沙龙", "人工智能项目路演专场"));
    }

    /** A filter chosen on one tab applies to another tab once the user switches to it. */
    @Test
    public void anotherTabCatchesUpWithTheFilter() {
        MainActivity main = openActTab();
        TabLayout tabs = main.findViewById(R.id.tab_act_frg);
        selectTab(tabs, 2);
        assertRows(main, 2, Arrays.asList("医疗健康投资沙龙", "AI创业者沙龙"));
        selectTab(tabs, 0);
        main.findViewById(R.id.filter_act_frg).performClick();
        View popup = popup();
        tapChip(popup, R.id.recycler_time_act_filter, "近一周");
        popup.findViewById(R.id.sure_act_filter).performClick();
        assertRows(main, 0, Arrays.asList("医疗科技峰会", "医疗健康投资沙龙", "人工智能项目路演专场"));

        selectTab(tabs, 2);
        assertRows(main, 2, Arrays.asList("医疗健康投资沙龙"));
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity openActTab() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rb_act_main_act).performClick();
        waitUntil(() -> {
            TabLayout tabs = main.findViewById(R.id.tab_act_frg);
            return tabs != null && tabs.getTabCount() > 0;
        });
        return main;
    }

    /** The content of the filter popup, once it shows. */
    private View popup() {
        waitUntil(() -> {
            PopupWindow window = shadowOf(app).getLatestPopupWindow();
            return window != null && window.isShowing();
        });
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Taps the popup's chip showing this text in the given grid. */
    private static void tapChip(View popup, int grid, String text) {
        for (View chip : rows(popup.findViewById(grid))) {
            if (text.equals(((TextView) chip).getText().toString())) {
                chip.performClick();
                waitUntil(() -> true);
                return;
            }
        }
        fail("no chip " + text);
    }

    /** Taps the tab at position as a user does. */
    private static void selectTab(TabLayout tabs, int position) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        waitUntil(() -> true);
    }

    /** The list page of the tab at position (ActFragment tags its pages "f" + (100 + position)). */
    private static View page(MainActivity main, int position) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("f" + (100 + position));
        return f == null ? null : f.getView();
    }

    /** The activity names the tab's list shows. */
    private static List<String> rowNames(MainActivity main, int position) {
        List<String> names = new ArrayList<>();
        View page = page(main, position);
        if (page == null) return names;
        for (View row : rows(page.findViewById(R.id.recycler_frg))) {
            TextView name = row.findViewById(R.id.name_act_frg);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** Waits for the tab's list to show exactly these activities, in order. */
    private static void assertRows(MainActivity main, int position, List<String> expected) {
        try {
            waitUntil(() -> rowNames(main, position).equals(expected));
        } catch (AssertionError timedOut) {
            assertEquals(expected, rowNames(main, position));
        }
    }
}

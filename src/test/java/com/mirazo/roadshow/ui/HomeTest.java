package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseConstant;
import com.mirazo.roadshow.component.dialog.DialogUtils;
import com.mirazo.roadshow.ui.act.ActDetailActivity;
import com.mirazo.roadshow.ui.login.LoginActivity;
import com.mirazo.roadshow.ui.main.MainActivity;
import com.mirazo.roadshow.ui.main.home.HomeFragment;
import com.mirazo.roadshow.ui.policy.PolicyActivity;
import com.mirazo.roadshow.ui.policy.detail.PolicyDetailActivity;
import com.mirazo.roadshow.ui.sponsor.SponsorListActivity;
import com.mirazo.roadshow.ui.webview.WebViewActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;


/**
 * The home banner, the featured activities and latest policies, the home menu.
 */
public class HomeTest extends AppTestCase {

    // ------------------------------------------------------------------ banner

    @Test
    public void bannerActivityOpensItsDetail() {
        MainActivity main = launch(MainActivity.class);
        // The stand-in's home banners: activity 101, policy 201, the web page files/guide.html.
        tapBanner(main, 0);
        ActDetailActivity detail = next(main, ActDetailActivity.class);
        assertEquals("101", detail.getIntent().getStringExtra("paramsOne"));
        waitForText(root(detail), "人工智能项目路演专场");
    }

    @Test
    public void policyAndWebBannersOpenTheirTargets() {
        MainActivity main = launch(MainActivity.class);
        tapBanner(main, 1);
        assertEquals("201", nextIntent(main, PolicyDetailActivity.class).getStringExtra("paramsOne"));

        tapBanner(main, 2);
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals(server.baseUrl() + "files/guide.html", shadowOf(systemWebView(web)).getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ featured, policies

    @Test
    public void featuredActivitiesAndLatestPoliciesOpenTheirDetails() {
        MainActivity main = launch(MainActivity.class);
        // The 4 open activities starting soonest, then the 5 newest of the 7 policies.
        homeText(main, "新能源产业峰会");
        homeText(main, "深圳市新能源企业落户奖励办法");
        assertEquals(4, rows(main.findViewById(R.id.choice_home_frg)).size());
        assertNull(findText(root(main), "医疗器械创新审批通道扩容"));

        tap(homeText(main, "医疗健康投资沙龙"));
        assertEquals("102", nextIntent(main, ActDetailActivity.class).getStringExtra("paramsOne"));
        tap(homeText(main, "小微企业税收优惠政策汇总"));
        assertEquals("204", nextIntent(main, PolicyDetailActivity.class).getStringExtra("paramsOne"));
    }

    /** 7 policies are more than the 5 shown, so one "more" row follows them and opens the list. */
    @Test
    public void morePoliciesThanShownAddOneMoreRow() {
        MainActivity main = launch(MainActivity.class);
        TextView more = homeText(main, "查看更多");
        assertEquals(1, texts(root(main)).stream().filter("查看更多"::equals).count());
        tap(more);
        nextIntent(main, PolicyActivity.class);
    }

    /** After an answer with no policies, home shows them again once the backend has them back. */
    @Test
    public void policiesShowAgainAfterAnEmptyAnswer() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitForContent(main);
        homeText(main, "查看更多");
        List<JsonObject> policies = store("policies");
        List<JsonObject> kept = new ArrayList<>(policies);
        synchronized (server) {
            policies.clear();
        }
        controller.pause().resume();
        waitUntil(() -> {
            rows(main.findViewById(R.id.recycler_home_frg));
            return findText(root(main), "查看更多") == null;
        });

        synchronized (server) {
            policies.addAll(kept);
        }
        controller.pause().resume();
        homeText(main, "深圳市新能源企业落户奖励办法");
        homeText(main, "查看更多");
    }

    // ------------------------------------------------------------------ menu

    @Test
    public void menuOpensPoliciesSponsorsAndTheProjectForm() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        View root = root(main);
        tapText(root, string(R.string.home_frg_menu_d));
        nextIntent(main, PolicyActivity.class);
        tapText(root, string(R.string.home_frg_menu_e));
        nextIntent(main, SponsorListActivity.class);

        tapText(root, string(R.string.home_frg_menu_a));
        WebViewActivity web = next(main, WebViewActivity.class);
        waitForText(root(web), string(R.string.home_frg_menu_a));
        assertEquals("http://wx.app.example/ly/project.html?uuid=" + USER_UUID,
                shadowOf(systemWebView(web)).getLastLoadedUrl());
    }

    /** The three roadshow forms need log-in: a logged-out tap goes to log-in, not the form. */
    @Test
    public void roadshowFormsSendALoggedOutUserToLogIn() {
        MainActivity main = launch(MainActivity.class);
        for (int menu : new int[] {R.string.home_frg_menu_a, R.string.home_frg_menu_b, R.string.home_frg_menu_c}) {
            tapText(root(main), string(menu));
            nextIntent(main, LoginActivity.class);
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    /**
     * A form page that reaches the finish URL returns RESULT_OK and home shows the roadshow
     * dialog; other links load in the page, and a form left without finishing shows nothing.
     */
    @Test
    public void finishedFormShowsTheRoadshowDialog() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        tapText(root(main), string(R.string.home_frg_menu_b));
        Intent request = nextIntent(main, WebViewActivity.class);
        WebViewActivity left = launch(WebViewActivity.class, request);
        left.findViewById(R.id.back_right_two).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
        shadowOf(main).receiveResult(request, shadowOf(left).getResultCode(), null);
        waitUntil(() -> true);
        assertNull(homeFragment(main).getChildFragmentManager().findFragmentByTag(DialogUtils.TAG_ONE_BTN));

        tapText(root(main), string(R.string.home_frg_menu_c));
        request = nextIntent(main, WebViewActivity.class);
        WebViewActivity web = launch(WebViewActivity.class, request);
        android.webkit.WebView page = systemWebView(web);
        String step = "http://wx.app.example/ly/mavin-step2.html";
        assertTrue(navigate(web, step));
        assertEquals(step, shadowOf(page).getLastLoadedUrl());
        assertFalse(web.isFinishing());

        // The form's last step navigates to the finish URL; the app's client ends the page there.
        navigate(web, BaseConstant.FINISH_URL + "?from=form");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        shadowOf(main).receiveResult(request, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        waitForText(homeDialog(main).getDialog().getWindow().getDecorView(), string(R.string.d_m_roadshow));
    }

    /**
     * A form asking for a file whose screen is recreated (e.g. turned) while the picker is open
     * takes the picker's answer without crashing, and can ask again.
     */
    @Test
    public void formFilePickerSurvivesRecreation() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        tapText(root(main), string(R.string.home_frg_menu_a));
        ActivityController<WebViewActivity> form = Robolectric.buildActivity(WebViewActivity.class,
                nextIntent(main, WebViewActivity.class)).setup();
        Intent picker = askForFile(form.get());
        form.recreate();
        waitForContent(form.get());
        shadowOf(form.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/bp.pdf")));
        waitUntil(() -> true);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, askForFile(form.get()).getAction());
    }

    // ------------------------------------------------------------------ helpers

    /** The page asks for a file, as its file input does; returns the picker the app started. */
    private static Intent askForFile(WebViewActivity web) {
        android.webkit.WebView page = systemWebView(web);
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> { }, null);
        waitUntil(() -> true);
        return shadowOf(web).getNextStartedActivity();
    }

    /** Swipes the home banner to the entry at index (of the stand-in's list) and taps it. */
    private static void tapBanner(MainActivity main, int index) {
        waitUntil(() -> {
            Banner<?, ?> b = main.findViewById(R.id.banner_home_frg);
            return b != null && b.getAdapter() != null && b.getRealCount() > index;
        });
        Banner<?, ?> banner = main.findViewById(R.id.banner_home_frg);
        int position = banner.isInfiniteLoop() ? index + 1 : index;
        banner.setCurrentItem(position, false);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        rows(main.findViewById(R.id.recycler_home_frg));
        View page = pages.getLayoutManager().findViewByPosition(position);
        assertNotNull("banner page " + position + " not laid out", page);
        page.performClick();
    }

    /** Waits for the home list, laid out in full, to show the text. */
    private static TextView homeText(MainActivity main, String text) {
        waitUntil(() -> {
            rows(main.findViewById(R.id.recycler_home_frg));
            return findText(root(main), text) != null;
        });
        return findText(root(main), text);
    }

    private static HomeFragment homeFragment(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f" + MainActivity.INDEX_HOME);
    }

    /** The dialog home shows under DialogUtils.TAG_ONE_BTN, once it is shown. */
    private static DialogFragment homeDialog(MainActivity main) {
        waitUntil(() -> {
            Fragment f = homeFragment(main).getChildFragmentManager().findFragmentByTag(DialogUtils.TAG_ONE_BTN);
            return f != null && ((DialogFragment) f).getDialog() != null;
        });
        return (DialogFragment) homeFragment(main).getChildFragmentManager().findFragmentByTag(DialogUtils.TAG_ONE_BTN);
    }
}

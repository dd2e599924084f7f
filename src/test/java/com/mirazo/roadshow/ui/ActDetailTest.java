package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseConstant;
import com.mirazo.roadshow.ui.act.ActDetailActivity;
import com.mirazo.roadshow.ui.act.ActUtils;
import com.mirazo.roadshow.ui.common.recycler.RecyclerActivity;
import com.mirazo.roadshow.ui.login.LoginActivity;
import com.mirazo.roadshow.ui.main.MainActivity;
import com.mirazo.roadshow.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * The activity detail (info, sponsors, description, share), following an activity and seeing it
 * in "my collection", booking through the web page.
 */
public class ActDetailTest extends AppTestCase {

    /** Opens the detail as ActDetailActivity.toMe does and waits for the activity's name. */
    private ActDetailActivity detail(String id, String name) {
        Intent intent = new Intent(app, ActDetailActivity.class).putExtra("paramsOne", id);
        ActDetailActivity detail = launch(ActDetailActivity.class, intent);
        waitForText(root(detail), name);
        return detail;
    }

    private static String book(Activity detail) {
        return ((TextView) detail.findViewById(R.id.book_act_detail)).getText().toString();
    }

    private boolean followed(ActDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.fork_act_detail)).getCurrentTextColor()
                == app.getColor(R.color.theme_color);
    }

    /** The "my collection" list, opened from the my tab. */
    private RecyclerView myCollection() {
        MainActivity main = myTab();
        main.findViewById(R.id.collect_my_frg).performClick();
        RecyclerActivity list = next(main, RecyclerActivity.class);
        waitForText(root(list), string(R.string.my_frg_menu_collect));
        waitForText(root(list), "新能源产业峰会");
        return list.findViewById(R.id.data_refresh_recycler_act);
    }

    private static String rowsText(RecyclerView recycler) {
        StringBuilder out = new StringBuilder();
        for (android.view.View row : rows(recycler)) out.append(texts(row)).append('\n');
        return out.toString();
    }

    @Test
    public void detailShowsInfoSponsorsDescriptionAndShares() {
        ActDetailActivity detail = detail("103", "新能源产业峰会");

        assertEquals("深圳市南山区科苑南路3099号",
                ((TextView) detail.findViewById(R.id.location_act_detail)).getText().toString());
        String time = ((TextView) detail.findViewById(R.id.time_act_detail)).getText().toString();
        assertTrue(time, time.matches("\\S+ 09:00 - \\S+ 17:00"));
        String sponsors = rowsText(detail.findViewById(R.id.recycler_act_detail));
        assertTrue(sponsors, sponsors.matches("(?s)\\[华南新能源产业基金, 2场活动, 关注, .*\\]\n\\[上海创投协会, 3场活动, 关注, .*\\]\n"));
        waitUntil(() -> shadowOf(systemWebView(detail)).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>储能、光伏与动力电池产业链的年度峰会。</p>",
                shadowOf(systemWebView(detail)).getLastLoadDataWithBaseURL().data);

        detail.findViewById(R.id.share_act_detail).performClick();
        assertEquals(server.baseUrl() + "share/activity?activity_id=103", sharedText(detail));
    }

    /** A follow shows on the detail and in "my collection"; an unfollow takes it out of both. */
    @Test
    public void followShowsInMyCollectionAndUnfollowRemovesIt() {
        logIn();
        ActDetailActivity detail = detail("102", "医疗健康投资沙龙");
        assertFalse(followed(detail));
        detail.findViewById(R.id.fork_act_detail).performClick();
        waitUntil(() -> followed(detail));
        ImageView titleIcon = detail.findViewById(R.id.b_right_two);
        assertEquals(R.drawable.ic_common_forked, shadowOf(titleIcon.getDrawable()).getCreatedFromResId());
        assertTrue(rowsText(myCollection()).contains("医疗健康投资沙龙"));

        // Opened again, the detail shows the follow the server keeps; the unfollow leaves the list.
        ActDetailActivity again = detail("102", "医疗健康投资沙龙");
        assertTrue(followed(again));
        again.findViewById(R.id.b_right_two).performClick();
        waitUntil(() -> !followed(again));
        String collection = rowsText(myCollection());
        assertFalse(collection.contains("医疗健康投资沙龙"));
        assertTrue(collection.contains("新能源产业峰会"));
    }

    /** Booking and following need a log-in: logged out, each sends the user to LoginActivity. */
    @Test
    public void bookAndFollowLoggedOutGoToLogin() {
        ActDetailActivity detail = detail("102", "医疗健康投资沙龙");
        assertEquals(string(R.string.act_detail_book), book(detail));

        detail.findViewById(R.id.book_act_detail).performClick();
        nextIntent(detail, LoginActivity.class);
        assertNull(shadowOf(detail).getNextStartedActivity());

        detail.findViewById(R.id.fork_act_detail).performClick();
        nextIntent(detail, LoginActivity.class);
        waitUntil(() -> true);
        assertFalse(followed(detail));
    }

    /** The booking page opens for the user and activity; its finish reloads the detail as booked. */
    @Test
    public void bookOpensThePageAndItsFinishShowsBooked() {
        logIn();
        ActDetailActivity detail = detail("102", "医疗健康投资沙龙");
        assertEquals(string(R.string.act_detail_book), book(detail));

        detail.findViewById(R.id.book_act_detail).performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        WebViewActivity.ToMeData data = (WebViewActivity.ToMeData) started.intent.getSerializableExtra("paramsOne");
        assertTrue(data.getLinkUrl(), data.getLinkUrl().endsWith("uuid=" + USER_UUID + "&activity_id=102"));
        WebViewActivity page = launch(WebViewActivity.class, started.intent);
        assertEquals(data.getLinkUrl(), shadowOf(systemWebView(page)).getLastLoadedUrl());

        // The booking happens on the web page, which ends on the finish URL.
        server.book(USER_UUID, "102");
        assertTrue(navigate(page, BaseConstant.FINISH_URL));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        shadowOf(detail).receiveResult(started.intent, shadowOf(page).getResultCode(), null);
        waitUntil(() -> book(detail).equals(string(R.string.act_detail_booked)));
        assertFalse(detail.findViewById(R.id.book_act_detail).hasOnClickListeners());
    }

    /**
     * The book button for each state the stand-in holds: succeeded (101), ended with a failed
     * booking (105), withdrawn (106); none of them books. A failed booking of an open activity and
     * an unknown status, which the stand-in can't give, are checked on ActUtils.
     */
    @Test
    public void bookButtonShowsEachState() {
        logIn();
        String[][] cases = {
                {"101", "人工智能项目路演专场", string(R.string.act_detail_book_success)},
                {"105", "AI创业者沙龙", string(R.string.act_detail_book_end)},
                {"106", "医疗科技峰会", string(R.string.act_detail_book_drop)},
        };
        for (String[] c : cases) {
            ActDetailActivity detail = detail(c[0], c[1]);
            assertEquals(c[0], c[2], book(detail));
            assertFalse(c[0], detail.findViewById(R.id.book_act_detail).hasOnClickListeners());
        }
        assertEquals(string(R.string.act_detail_book_fail), ActUtils.getBookStatus(2, "2"));
        assertEquals(string(R.string.act_detail_book_un_know), ActUtils.getBookStatus(0, ""));
    }
}

/*
 * Tests the sponsor list and detail screens against the test server, looking only at laid-out
 * rows. row finds a row by its name anywhere inside it, and names reads each row's name view in
 * layout order. follow and tapFollow use a list row's follow button, or else the one on the
 * detail's top row. openList waits for three sponsors and openDetail for more than the top row, so
 * later checks see loaded data. The server keeps each follow, so later reloads show it.
 */
package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.ui.act.ActDetailActivity;
import com.mirazo.roadshow.ui.sponsor.SponsorListActivity;
import com.mirazo.roadshow.ui.sponsor.detail.SponsorDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sponsors: the list, its search, follow and unfollow, the detail with its activities, and a
 * follow on the detail showing in the list that opened it.
 */
public class SponsorTest extends AppTestCase {

    /**
     * Compared with equals only, since the followed label ends with the unfollowed one.
     */
    private static final String FOLLOW = "关注";
    private static final String FOLLOWED = "已关注";

    private static RecyclerView list(SponsorListActivity sponsors) {
        return sponsors.findViewById(R.id.recycler_sponsor_list);
    }

    /** The laid-out row showing this sponsor's name. */
    private static View row(RecyclerView recycler, String name) {
        // Only rows laid out now are searched, so a name scrolled out of view fails with the names
        // that are shown.
        for (View row : rows(recycler)) {
            if (findText(row, name) != null) return row;
        }
        throw new AssertionError("no row for " + name + " in " + names(recycler));
    }

    private static List<String> names(RecyclerView recycler) {
        List<String> out = new ArrayList<>();
        for (View row : rows(recycler)) {
            // Rows without this view are skipped, so the result holds only sponsor names.
            TextView name = row.findViewById(R.id.name_act_detail_host);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    private static String follow(View row) {
        TextView button = row.findViewById(R.id.fork_act_detail_host);
        // A list row has the first button and a detail's top row the second; a row with neither
        // fails here.
        if (button == null) button = row.findViewById(R.id.fork_top_host_detail);
        return button.getText().toString();
    }

    private static void tapFollow(View row) {
        View button = row.findViewById(R.id.fork_act_detail_host);
        (button != null ? button : row.findViewById(R.id.fork_top_host_detail)).performClick();
    }

    /** Opens the detail by tapping the sponsor's row in the list. */
    private SponsorDetailActivity openDetail(SponsorListActivity sponsors, String name) {
        row(list(sponsors), name).performClick();
        SponsorDetailActivity detail = next(sponsors, SponsorDetailActivity.class);
        RecyclerView acts = detail.findViewById(R.id.recycler_host_detail);
        // More than one row, because row 0 is the sponsor's own header and its activities follow
        // it.
        waitUntil(() -> rows(acts).size() > 1);
        return detail;
    }

    private SponsorListActivity openList() {
        SponsorListActivity sponsors = launch(SponsorListActivity.class);
        // Three is the number of sponsors the server starts with, as the next test's names show.
        waitUntil(() -> names(list(sponsors)).size() == 3);
        return sponsors;
    }

    @Test
    public void listSearchFollowAndDetailWithItsActivities() {
        logIn();
        SponsorListActivity sponsors = openList();
        RecyclerView recycler = list(sponsors);
        assertEquals(Arrays.asList("上海创投协会", "北京医疗创新联盟", "华南新能源产业基金"), names(recycler));
        assertEquals(FOLLOWED, follow(row(recycler, "上海创投协会")));
        assertEquals("3场活动", ((TextView) row(recycler, "上海创投协会").findViewById(R.id.num_act_detail_host)).getText().toString());

        EditText input = sponsors.findViewById(R.id.et_input_search);
        input.setText("医疗");
        // The search is started by the keyboard's search action.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> names(recycler).equals(Arrays.asList("北京医疗创新联盟")));
        tapFollow(row(recycler, "北京医疗创新联盟"));
        waitUntil(() -> follow(row(recycler, "北京医疗创新联盟")).equals(FOLLOWED));

        // Cleared, the search reloads every sponsor with the follow the server now keeps.
        sponsors.findViewById(R.id.iv_cancel_search).performClick();
        waitUntil(() -> names(recycler).size() == 3);
        assertEquals(FOLLOWED, follow(row(recycler, "北京医疗创新联盟")));
        assertEquals(FOLLOW, follow(row(recycler, "华南新能源产业基金")));

        SponsorDetailActivity detail = openDetail(sponsors, "北京医疗创新联盟");
        RecyclerView acts = detail.findViewById(R.id.recycler_host_detail);
        // Four rows: the header and the three activities checked below.
        waitUntil(() -> rows(acts).size() == 4);
        View top = rows(acts).get(0);
        assertEquals("北京医疗创新联盟", ((TextView) top.findViewById(R.id.name_top_host_detail)).getText().toString());
        assertEquals(FOLLOWED, follow(top));
        // All texts in the laid-out rows. Another sponsor's activity must be absent, so the detail
        // lists only this sponsor's.
        List<String> shown = texts(acts);
        for (String act : new String[] {"医疗科技峰会", "医疗健康投资沙龙", "人工智能项目路演专场"}) {
            assertTrue(shown.toString(), shown.contains(act));
        }
        assertFalse(shown.contains("新能源产业峰会"));
    }

    /** After a search with one short page, the cleared search lists 20 of 25 sponsors and pages on. */
    @Test
    public void clearedSearchPagesToTheEnd() {
        // The 3 starting sponsors plus the 22 added here make 25: a first page of 20 and a second
        // of 5.
        List<JsonObject> stored = store("sponsors");
        // Held while adding, so the server never reads the store half-filled.
        synchronized (server) {
            for (int i = 1; i <= 22; i++) {
                JsonObject sponsor = new JsonObject();
                sponsor.addProperty("sponsor_id", String.valueOf(100 + i));
                sponsor.addProperty("sponsor_name", "路演服务机构" + i);
                stored.add(sponsor);
            }
        }
        SponsorListActivity sponsors = launch(SponsorListActivity.class);
        RecyclerView recycler = list(sponsors);
        waitUntil(() -> recycler.getAdapter().getItemCount() == 20);
        EditText input = sponsors.findViewById(R.id.et_input_search);
        input.setText("医疗");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> names(recycler).equals(Arrays.asList("北京医疗创新联盟")));

        sponsors.findViewById(R.id.iv_cancel_search).performClick();
        // Waiting for 20 shows the clear replaced the single search result with the first page
        // rather than adding to it.
        waitUntil(() -> recycler.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) sponsors.findViewById(R.id.refresh_sponsor_list)).autoLoadMore();
        waitUntil(() -> recycler.getAdapter().getItemCount() == 25);
    }

    /** A follow and an unfollow on the detail show in the list row that opened it. */
    @Test
    public void followOnDetailShowsInTheList() {
        logIn();
        SponsorListActivity sponsors = openList();
        RecyclerView recycler = list(sponsors);
        RecyclerView acts = openDetail(sponsors, "华南新能源产业基金").findViewById(R.id.recycler_host_detail);

        // Row 0 of the detail is the header holding the sponsor's follow button.
        tapFollow(rows(acts).get(0));
        waitUntil(() -> follow(rows(acts).get(0)).equals(FOLLOWED));
        // Asserted without waiting: once the detail shows the follow, the list row already does.
        assertEquals(FOLLOWED, follow(row(recycler, "华南新能源产业基金")));
        assertEquals(FOLLOW, follow(row(recycler, "北京医疗创新联盟")));

        tapFollow(rows(acts).get(0));
        waitUntil(() -> follow(rows(acts).get(0)).equals(FOLLOW));
        assertEquals(FOLLOW, follow(row(recycler, "华南新能源产业基金")));
        // This sponsor was followed from the start and is left as it was.
        assertEquals(FOLLOWED, follow(row(recycler, "上海创投协会")));
    }

    /**
     * A follow on a detail changes only that sponsor's row in the list, once: also when the row
     * was tapped twice, and not when a detail of another sponsor opened from the first one follows.
     */
    @Test
    public void followOnDetailChangesOnlyItsOwnRowOnce() {
        logIn();
        SponsorListActivity sponsors = openList();
        RecyclerView recycler = list(sponsors);
        // Tapped here and again inside openDetail, so the row takes two taps before its detail is
        // used.
        row(recycler, "华南新能源产业基金").performClick();
        SponsorDetailActivity detail = openDetail(sponsors, "华南新能源产业基金");
        RecyclerView acts = detail.findViewById(R.id.recycler_host_detail);
        tapFollow(rows(acts).get(0));
        waitUntil(() -> follow(rows(acts).get(0)).equals(FOLLOWED));
        // After the two taps the row reads followed, so the follow was not undone by a second
        // change.
        assertEquals(FOLLOWED, follow(row(recycler, "华南新能源产业基金")));

        tapText(root(detail), "新能源产业峰会");
        ActDetailActivity act = next(detail, ActDetailActivity.class);
        // The activity's sponsor link opens a second sponsor's detail from within the first.
        tapText(root(act), "上海创投协会");
        RecyclerView other = next(act, SponsorDetailActivity.class).findViewById(R.id.recycler_host_detail);
        waitUntil(() -> rows(other).size() > 1);
        tapFollow(rows(other).get(0));
        // This sponsor started followed, so the tap here unfollows it.
        waitUntil(() -> follow(rows(other).get(0)).equals(FOLLOW));
        // The first sponsor's row keeps its follow: the second detail's change did not reach it.
        assertEquals(FOLLOWED, follow(row(recycler, "华南新能源产业基金")));
    }

    /** Opened without its sponsor, the detail says so and closes. */
    @Test
    public void detailWithoutItsSponsorCloses() {
        // An intent with no extras, so the detail gets no sponsor to show.
        SponsorDetailActivity detail = start(SponsorDetailActivity.class, new Intent(app, SponsorDetailActivity.class));
        assertTrue(detail.isFinishing());
        assertEquals(string(R.string.common_init_params_fail), lastToast());
    }
}

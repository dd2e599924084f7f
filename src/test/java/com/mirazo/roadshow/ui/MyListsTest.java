/*
 * Logs the seeded user in, opens list screens from the "my" tab and reads their rows through small
 * helpers: text reads one TextView, and records reads a roadshow row's review notes. Each list
 * screen is a RecyclerActivity taken with next from the activity that started it. Waiting for a
 * known row text makes sure the adapter is bound before rows are counted. One test feeds setData
 * directly with JSON to reach rows the server does not serve.
 */
package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.ui.common.preview.file.PreviewFileActivity;
import com.mirazo.roadshow.ui.common.recycler.RecyclerActivity;
import com.mirazo.roadshow.ui.main.MainActivity;
import com.mirazo.roadshow.ui.main.my.roadshow.MyRoadshowBean;
import com.mirazo.roadshow.ui.main.my.roadshow.detail.RoadShowDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * My roadshow projects (list, review records, detail, business plan), my booked activities and
 * followed sponsors, all opened from the "my" tab as the seeded user.
 */
public class MyListsTest extends AppTestCase {

    @Test
    public void roadshowListOpensDetailAndBusinessPlan() {
        RecyclerActivity list = next(tapOnMyTab("我的路演项目"), RecyclerActivity.class);
        waitForText(root(list), "星河储能管理系统");
        List<View> rows = rows(list.findViewById(R.id.data_refresh_recycler_act));
        assertEquals(2, rows.size());
        assertEquals("星河智能质检平台", text(rows.get(0), R.id.name_my_roadshow));

        tapText(rows.get(0), "查看详情");
        RoadShowDetailActivity detail = next(list, RoadShowDetailActivity.class);
        RecyclerView sections = detail.findViewById(R.id.recycler_roadshow_detail);
        waitUntil(() -> sections.getAdapter() != null);
        rows(sections);
        assertEquals("路演详情-星河智能质检平台", text(root(detail), R.id.title_right_two));
        List<String> shown = texts(sections);
        // The detail lists every review record, where the list row shows only the first; the round
        // and the contact come from the same response.
        for (String s : new String[] {"复审通过，安排路演", "初审通过", "项目已提交", "天使轮", "王晓明"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }

        TextView bp = detail.findViewById(R.id.bp_b_roadshow_detail);
        assertEquals("商业计划书：星河商业计划书.docx", bp.getText().toString());
        Spanned link = (Spanned) bp.getText();
        // The link is a ClickableSpan, and calling its onClick with the view does what a tap
        // would. The started intent must carry the bare file name and the file URL under the
        // server's base.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(bp);
        Intent preview = nextIntent(detail, PreviewFileActivity.class);
        assertEquals("星河商业计划书.docx", preview.getStringExtra(PreviewFileActivity.PARAMS_NAME));
        assertEquals(server.baseUrl() + "files/bp.docx", preview.getStringExtra(PreviewFileActivity.PARAMS_URL));
    }

    /** A row shows only its first review record until expanded; a single record has no toggle. */
    @Test
    public void reviewRecordsExpandAndCollapse() {
        RecyclerActivity list = next(tapOnMyTab("我的路演项目"), RecyclerActivity.class);
        RecyclerView recycler = list.findViewById(R.id.data_refresh_recycler_act);
        waitForText(root(list), "星河储能管理系统");
        View first = rows(recycler).get(0);
        // Collapsed, the first row shows only its newest record; the second row has one record, so
        // its toggle is GONE.
        assertEquals(List.of("复审通过，安排路演"), records(first));
        View single = rows(recycler).get(1);
        assertEquals(View.GONE, single.findViewById(R.id.open_my_roadshow).getVisibility());
        assertEquals(List.of("项目已提交，等待审核"), records(single));

        tapText(first, "展开");
        // Rows are fetched again after each tap so the checks read the views as bound after the
        // toggle, not an earlier reference.
        first = rows(recycler).get(0);
        assertEquals(List.of("复审通过，安排路演", "初审通过", "项目已提交"), records(first));
        tapText(first, "收起");
        first = rows(recycler).get(0);
        assertEquals(List.of("复审通过，安排路演"), records(first));
        assertEquals("展开", text(first, R.id.open_my_roadshow));
    }

    /** A refreshed page whose projects have no review records, or a record without notes. */
    @Test
    public void rowsWithoutRecordsOrNotes() {
        RecyclerActivity list = next(tapOnMyTab("我的路演项目"), RecyclerActivity.class);
        RecyclerView recycler = list.findViewById(R.id.data_refresh_recycler_act);
        waitForText(root(list), "星河储能管理系统");
        rows(recycler);
        // The first page as the presenter hands it on; the rows reuse the holders shown before.
        list.setData(new Gson().fromJson("[{\"product\":\"甲\",\"reviewrecords\":[]},{\"product\":\"乙\"},"
                + "{\"product\":\"丙\",\"reviewrecords\":[{\"review_time\":\"2024-05-01 10:00:00\",\"notes\":null}]}]",
                new TypeToken<ArrayList<MyRoadshowBean.DetailBean>>() { }.getType()));
        // The three rows cover an empty record list, a missing one and one record without notes;
        // none has more than one record, so every toggle is hidden.
        List<View> rows = rows(recycler);
        for (View row : rows) {
            assertEquals(View.GONE, row.findViewById(R.id.open_my_roadshow).getVisibility());
        }
        // The null note leaves nothing after the colon, so records yields one empty string.
        assertEquals(List.of(""), records(rows.get(2)));
    }

    @Test
    public void bookedActivitiesAndFollowedSponsors() {
        MainActivity main = tapOnMyTab("报名活动");
        RecyclerActivity booked = next(main, RecyclerActivity.class);
        waitForText(root(booked), "AI创业者沙龙");
        List<View> rows = rows(booked.findViewById(R.id.data_refresh_recycler_act));
        assertEquals(2, rows.size());
        // The stand-in lists the newest booking first: 101 under way, then 105 ended.
        assertEquals("人工智能项目路演专场", text(rows.get(0), R.id.name_act_frg));
        assertEquals("报名成功", text(rows.get(0), R.id.status_my_book_act));
        assertEquals("报名人：王晓明  13800000000", text(rows.get(0), R.id.phone_my_book_act));
        assertEquals("活动已结束", text(rows.get(1), R.id.status_my_book_act));

        // The followed-sponsors row is tapped on the same main activity after the booked list
        // opened; its screen reuses RecyclerActivity with the menu text as its title.
        tapText(root(main), string(R.string.my_frg_menu_fork));
        RecyclerActivity sponsors = next(main, RecyclerActivity.class);
        waitForText(root(sponsors), "上海创投协会");
        assertEquals(string(R.string.my_frg_menu_fork), text(root(sponsors), R.id.title_right_two));
        assertEquals(1, rows(sponsors.findViewById(R.id.data_refresh_recycler_act)).size());
    }

    /** Logs the seeded user in, opens the "my" tab and taps the row showing the text. */
    private MainActivity tapOnMyTab(String row) {
        // Logging in first makes the tab show the rows that would otherwise open LoginActivity.
        logIn();
        MainActivity main = myTab();
        tapText(root(main), row);
        return main;
    }

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if the id
     * is absent, which fails the test at that point.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The notes of the review records a roadshow row shows, without their times. */
    private static List<String> records(View row) {
        ViewGroup box = row.findViewById(R.id.status_my_roadshow);
        List<String> notes = new ArrayList<>();
        // Each child of the box is one record line, and the text after the first full-width colon
        // is its note.
        for (int i = 0; i < box.getChildCount(); i++) {
            String line = ((TextView) box.getChildAt(i)).getText().toString();
            // Without a colon indexOf gives -1, so substring(0) keeps the whole line; a line
            // ending in the colon, as for a record with null notes, gives an empty string.
            notes.add(line.substring(line.indexOf('：') + 1));
        }
        return notes;
    }
}

/*
 * Runs SearchActivity against the server's activities. submit types a term and fires the keyboard
 * search action, results are checked by their texts, and SearchHistory is read afresh to see what
 * was kept. addForums adds enough matching activities for two result pages. failing points the app
 * at a local server whose answers always fail, until the test puts the old base URL back.
 */
package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.data.SearchHistory;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.act.ActDetailActivity;
import com.mirazo.roadshow.ui.search.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Searching activities: results, the kept history, re-running an entry, clearing after a confirm.
 */
public class SearchTest extends AppTestCase {

    /**
     * Sends the same IME_ACTION_SEARCH the keyboard would, so the activity's own editor-action
     * handling runs the search.
     */
    private static void submit(SearchActivity search, String text) {
        EditText input = search.findViewById(R.id.et_input_search);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchKeepsHistoryRerunsItAndClearsAfterConfirm() {
        SearchActivity search = launch(SearchActivity.class);
        assertNull(findText(root(search), string(R.string.search_title_history)));

        submit(search, "路演");
        waitForText(root(search), "人工智能项目路演专场");
        assertNotNull(findText(root(search), "新消费品牌路演"));
        // Only names containing the term match, so an activity without it must be absent.
        assertNull(findText(root(search), "医疗健康投资沙龙"));
        tapText(root(search), "新消费品牌路演");
        // The tapped result's activity id travels as the paramsOne extra.
        assertEquals("104", nextIntent(search, ActDetailActivity.class).getStringExtra("paramsOne"));

        // The clear button goes back to the history, which now holds the term.
        search.findViewById(R.id.iv_cancel_search).performClick();
        waitForText(root(search), string(R.string.search_title_history));
        assertNull(findText(root(search), "人工智能项目路演专场"));
        tapText(root(search), "路演");
        waitForText(root(search), "人工智能项目路演专场");
        assertEquals("路演", ((EditText) search.findViewById(R.id.et_input_search)).getText().toString());

        search.findViewById(R.id.iv_cancel_search).performClick();
        tapText(root(search), string(R.string.search_btn_clear));
        // The confirm dialog is a fragment tagged oneBtn, and its decor view is searched for the
        // message and the button.
        View dialog = dialog(search, "oneBtn").getDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, string(R.string.d_m_clear_history)));
        tapText(dialog, string(R.string.d_btn_confirm));
        waitUntil(() -> findText(root(search), string(R.string.search_title_history)) == null);
        assertNull(findText(root(search), "路演"));
        // A new SearchHistory reads the stored list, so this checks that the clear was persisted,
        // not just hidden.
        assertTrue(new SearchHistory().getHistory().isEmpty());
    }

    /** Adds 25 activities named 品牌论坛1..25 to the stand-in: two pages of results. */
    private void addForums() {
        for (int i = 1; i <= 25; i++) {
            // The lenient parser accepts unquoted names and single quotes. Each copy gets an id
            // from 501 to 525 and a name holding the shared term: 20 results on the first page, 5
            // on the second.
            JsonObject act = JsonParser.parseString("{type:'1',start:[3,'09:00'],end:[3,'17:00'],city:'上海',"
                    + "hangye:['消费'],sponsors:['1']}").getAsJsonObject();
            act.addProperty("activity_id", String.valueOf(500 + i));
            act.addProperty("name", "品牌论坛" + i);
            server.addActivity(act);
        }
    }

    /** Points the app at a local answer with a failing status. */
    private static HttpServer failing() throws IOException {
        // Port 0 lets the system choose a free port on the loopback address.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            byte[] out = "{\"status\":\"1\",\"message\":\"系统繁忙\"}".getBytes(StandardCharsets.UTF_8);
            // The HTTP status is 200, and the failure lies only in the body's status field, so the
            // app must read it and show its message.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        // The app reads its base URL from this property, so later requests come here; the test
        // restores the old value after stopping this server.
        System.setProperty(ApiConstant.BASE_PROPERTY, "http://"
                + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/");
        return http;
    }

    /** After a search whose one page was its last, the next search still pages to its end. */
    @Test
    public void nextSearchPagesAfterALastPage() {
        addForums();
        SearchActivity search = launch(SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.recycler_search);
        submit(search, "路演");
        waitForText(root(search), "新消费品牌路演");

        submit(search, "品牌论坛");
        waitUntil(() -> results.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) search.findViewById(R.id.refresh_search)).autoLoadMore();
        waitUntil(() -> results.getAdapter().getItemCount() == 25);
    }

    /** A later page that fails ends the load-more; the next load-more asks for it again. */
    @Test
    public void aFailedPageEndsTheLoadMore() throws IOException {
        addForums();
        SearchActivity search = launch(SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.recycler_search);
        SmartRefreshLayout refresh = search.findViewById(R.id.refresh_search);
        submit(search, "品牌论坛");
        waitUntil(() -> results.getAdapter().getItemCount() == 20);

        String base = System.getProperty(ApiConstant.BASE_PROPERTY);
        HttpServer failing = failing();
        refresh.autoLoadMore();
        waitUntil(() -> "系统繁忙".equals(lastToast()));
        // Waiting for the None state checks that the failed load-more ended rather than staying in
        // progress.
        waitUntil(() -> refresh.getState() == RefreshState.None);
        failing.stop(0);
        System.setProperty(ApiConstant.BASE_PROPERTY, base);
        refresh.autoLoadMore();
        // Reaching 25 shows the second page was asked for again after the failure.
        waitUntil(() -> results.getAdapter().getItemCount() == 25);
    }

    /** The history keeps the newest term first and at most ten, with no term twice. */
    @Test
    public void historyKeepsTheTenNewestFirst() {
        SearchActivity search = launch(SearchActivity.class);
        List<String> expected = new ArrayList<>();
        // Eleven distinct terms, 词0 to 词10, are submitted, then 词5 again. With a cap of ten the
        // expected list runs from 词10 down to 词1, and the repeat neither adds a copy nor moves 词5
        // to the front.
        for (int i = 0; i <= 11; i++) {
            // The twelfth submit repeats a kept term. Each waits for its answer: a late one would
            // replace the history shown below.
            String term = "词" + (i == 11 ? 5 : i);
            submit(search, term);
            if (i < 11) expected.add(0, term);
            // None of the terms matches an activity, so the empty-result text marks that each
            // answer arrived.
            waitForText(root(search), string(R.string.search_empty));
        }

        assertEquals(expected.subList(0, 10), new SearchHistory().getHistory());
        search.findViewById(R.id.iv_cancel_search).performClick();
        waitForText(root(search), "词10");
        assertNull(findText(root(search), "词0"));
    }

    /** A blank submit searches nothing and keeps nothing: the screen stays on the history. */
    @Test
    public void blankSubmitStaysOnHistory() {
        new SearchHistory().addOne("路演");
        SearchActivity search = launch(SearchActivity.class);
        waitForText(root(search), "路演");

        submit(search, "   ");
        // A term of spaces is neither searched nor stored: the history header stays and the stored
        // list still holds only the earlier term.
        waitUntil(() -> true);
        assertNotNull(findText(root(search), string(R.string.search_title_history)));
        assertEquals(Arrays.asList("路演"), new SearchHistory().getHistory());
    }
}

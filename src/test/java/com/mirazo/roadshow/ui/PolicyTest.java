/*
 * Opens the policy list, detail and search screens against the server's data and checks titles,
 * tabs, what the detail loads and what share sends. titles polls a list until it shows at least
 * one title, and page finds the RecyclerView of a tab's fragment; openDetail combines both to
 * reach a detail from the first tab. Two tests change the server's stored data before the screens
 * ask for it.
 */
package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.ui.policy.PolicyActivity;
import com.mirazo.roadshow.ui.policy.detail.PolicyDetailActivity;
import com.mirazo.roadshow.ui.policy.search.PolicySearchActivity;
import com.mirazo.roadshow.utils.FileUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Policies by type with their detail and share, and the policy search.
 */
public class PolicyTest extends AppTestCase {

    /** The policy titles a list shows, once it shows any. */
    private static List<String> titles(RecyclerView recycler) {
        List<String> out = new ArrayList<>();
        // The list is cleared on each pass so a repeated check does not add titles twice; waiting
        // stops only on a non-empty list, so an empty page can't be read this way.
        waitUntil(() -> {
            out.clear();
            for (View row : rows(recycler)) {
                TextView name = row.findViewById(R.id.name_policy_home_frg);
                // Rows without a policy-name view are skipped.
                if (name != null) out.add(name.getText().toString());
            }
            return !out.isEmpty();
        });
        return out;
    }

    private static RecyclerView page(PolicyActivity policies, int position) {
        waitUntil(() -> {
            // The lookup relies on ViewPager2's FragmentStateAdapter tagging each fragment "f"
            // plus its item id, which equals the position by default. A fragment can be added
            // before its view exists, so both are checked.
            Fragment f = policies.getSupportFragmentManager().findFragmentByTag("f" + position);
            return f != null && f.getView() != null;
        });
        return policies.getSupportFragmentManager().findFragmentByTag("f" + position)
                .getView().findViewById(R.id.recycler_frg);
    }

    /** Opens the policy's detail by tapping its row in the newest tab. */
    private PolicyDetailActivity openDetail(String title) {
        PolicyActivity policies = launch(PolicyActivity.class);
        // Waiting for the titles makes sure the row exists before it is tapped by its text.
        titles(page(policies, 0));
        tapText(root(policies), title);
        return next(policies, PolicyDetailActivity.class);
    }

    @Test
    public void tabsPerTypeListNewestFirstAndDetailShares() {
        PolicyActivity policies = launch(PolicyActivity.class);
        TabLayout tabs = policies.findViewById(R.id.tab_policy_act);
        // Four tabs are expected, with the newest-first tab at 0; the titles below are seven
        // policies in that order.
        waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("最新", tabs.getTabAt(0).getText().toString());
        assertEquals("地方政策", tabs.getTabAt(2).getText().toString());
        assertEquals(List.of("关于支持人工智能产业发展的若干措施", "上海市科创企业融资补贴申报通知",
                "新能源储能行业发展报告解读", "小微企业税收优惠政策汇总", "深圳市新能源企业落户奖励办法",
                "医疗器械创新审批通道扩容", "科技型中小企业评价办法"), titles(page(policies, 0)));

        // Clicking the tab's view selects page 2, whose fragment is created on demand; page waits
        // for it, and its list holds only that type's policies.
        tabs.getTabAt(2).view.performClick();
        assertEquals(List.of("上海市科创企业融资补贴申报通知", "深圳市新能源企业落户奖励办法"),
                titles(page(policies, 2)));

        tapText(root(policies), "深圳市新能源企业落户奖励办法");
        PolicyDetailActivity detail = next(policies, PolicyDetailActivity.class);
        waitForText(root(detail), "深圳市新能源企业落户奖励办法");
        // Rich-text content reaches the web view through loadDataWithBaseURL, while a link-only
        // policy goes through loadUrl instead.
        assertTrue(shadowOf(systemWebView(detail)).getLastLoadDataWithBaseURL().data.contains("新落户的新能源企业可申请一次性奖励"));

        detail.findViewById(R.id.a_right_two).performClick();
        // Sharing sends the stored HTML as it is, tags included.
        assertEquals("<p>新落户的新能源企业可申请一次性奖励。</p>", sharedText(detail));
    }

    /** A refresh that brings another type list shows a tab for each new page. */
    @Test
    public void refreshWithAnotherTypeListRebuildsTheTabs() {
        PolicyActivity policies = launch(PolicyActivity.class);
        TabLayout tabs = policies.findViewById(R.id.tab_policy_act);
        waitUntil(() -> tabs.getTabCount() == 4);
        // store gives the server's live seed object, so the added type shows up in the next
        // answer; refreshData asks again and the new tab is appended last.
        this.<JsonObject>store("seed").getAsJsonArray("policy_types").add("扶持政策");
        policies.refreshData();
        waitUntil(() -> tabs.getTabCount() == 5);
        assertEquals("扶持政策", tabs.getTabAt(4).getText().toString());
    }

    /** A policy with only a link loads the link and shares it. */
    @Test
    public void linkPolicyLoadsAndSharesItsUrl() {
        PolicyDetailActivity detail = openDetail("新能源储能行业发展报告解读");
        String url = server.baseUrl() + "files/guide.html";
        waitUntil(() -> url.equals(shadowOf(systemWebView(detail)).getLastLoadedUrl()));

        detail.findViewById(R.id.a_right_two).performClick();
        assertEquals(url, sharedText(detail));
    }

    /**
     * A policy with a PDF link downloads the file into the preview cache and hands it to the PDF
     * viewer, not the web view. Only the drawing can't be had here: TbsReaderView has no X5 core
     * and declines "pdf", and PDFView's pdfium needs its Android native libraries (it logs
     * UnsatisfiedLinkError nativeOpenDocument and shows no page).
     */
    @Test
    public void pdfPolicyDownloadsForThePdfViewer() throws Exception {
        PolicyDetailActivity detail = openDetail("上海市科创企业融资补贴申报通知");
        ViewGroup frame = detail.findViewById(R.id.frame_policy_detail);
        // The frame holds two children once the download is in, the second being the PDFView; no
        // web view with id wv is added.
        waitUntil(() -> frame.getChildCount() == 2 && frame.getChildAt(1) instanceof PDFView);
        assertNull(detail.findViewById(R.id.wv));
        File pdf = new File(FileUtils.getPreviewFile("上海市科创企业融资补贴申报通知.pdf"));
        // The cached file must equal, byte for byte, the file the server sent.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/policy.pdf")), Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void searchShowsMatchingPolicies() {
        PolicyActivity policies = launch(PolicyActivity.class);
        policies.findViewById(R.id.a_right_two).performClick();
        PolicySearchActivity search = next(policies, PolicySearchActivity.class);

        EditText input = search.findViewById(R.id.et_input_search);
        input.setText("新能源");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals(List.of("新能源储能行业发展报告解读", "深圳市新能源企业落户奖励办法"),
                titles(search.findViewById(R.id.recycler_policy_search)));
    }

    /** After a search with one short page, the next search pages to its end. */
    @Test
    public void nextSearchPagesAfterAShortOne() {
        List<JsonObject> stored = store("policies");
        // The list is changed under the server's lock because the server may read it from its own
        // threads.
        synchronized (server) {
            // Policies 301 to 328 all match the second term: 28 results, which page as 20 and then
            // 8.
            for (int i = 1; i <= 28; i++) {
                JsonObject policy = new JsonObject();
                policy.addProperty("policy_id", String.valueOf(300 + i));
                policy.addProperty("policy_type", "地方政策");
                policy.addProperty("policy_title", "人才引进补贴细则" + i);
                policy.addProperty("policy_publish_time", "2026-01-01 10:00:00");
                stored.add(policy);
            }
        }
        PolicySearchActivity search = launch(PolicySearchActivity.class);
        RecyclerView results = search.findViewById(R.id.recycler_policy_search);
        EditText input = search.findViewById(R.id.et_input_search);
        input.setText("新能源");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two results fill less than a page. The next search must not keep that end-of-list state,
        // or autoLoadMore would fetch nothing past 20.
        assertEquals(2, titles(results).size());

        input.setText("人才引进");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> results.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) search.findViewById(R.id.refresh_policy_search)).autoLoadMore();
        waitUntil(() -> results.getAdapter().getItemCount() == 28);
    }
}

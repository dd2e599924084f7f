/*
 * Combined search screen. One recycler shows either a history layout (title row, history row,
 * activity row) or the search results. Submitting a keyword, or tapping a history entry, calls
 * startSearch, which hands the keyword to SearchPresenter and turns on load-more. The presenter
 * calls back resetSearchResult for the first page and updateSearchResult for later pages. A page
 * shorter than 20 items ends paging. Submitted keywords are stored in SearchHistory, and clearing
 * the field brings the history layout back.
 */
package com.mirazo.roadshow.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.util.EditListener;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.component.dialog.DialogUtils;
import com.mirazo.roadshow.component.render.RenderTitleWithMore;
import com.mirazo.roadshow.data.SearchHistory;
import com.mirazo.roadshow.databinding.ActivitySearchBinding;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.common.recycler.RecyclerEmptyRender;
import com.mirazo.roadshow.ui.main.act.list.RenderAct;
import com.mirazo.roadshow.ui.search.history.SearchHistoryRender;
import com.mirazo.roadshow.utils.StringUtils;

import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.V {

    ActivitySearchBinding binding;

    List<String> historyList;
    BaseRecyclerAdapter resultAdapter;

    SearchHistory searchHistory;

    /**
     * View types for the adapter's rows; updateOne finds the title and history rows by these
     * types, so each row kind needs a distinct value.
     */
    final int TYPE_EMPTY = 0;
    final int TYPE_SEARCH_HISTORY = 1;
    final int TYPE_TITLE = 2;
    final int TYPE_ACT = 3;


    public static void toMe(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_search);
    }

    @Override
    public void onInflateFinished(View view) {
        binding = ActivitySearchBinding.bind(view);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        // searchHistory must exist before initLayout reads it, and initView must run before
        // initLayout because it creates resultAdapter.
        searchHistory = new SearchHistory();
        initView();
        initLayout();
        binding.searchSearch.etInputSearch.setHint(StringUtils.getString(R.string.home_frg_search_hint));
        binding.searchSearch.etInputSearch.requestFocus();
        openInput();
    }

    private void initView() {
        binding.titleSearch.backRightTwo.setOnClickListener(v -> finish());
        binding.searchSearch.ivCancelSearch.setOnClickListener(v -> {
            binding.searchSearch.etInputSearch.setText("");
            initLayout();
        });

        new EditListener(binding.searchSearch.etInputSearch)
                .setImeOptions(EditorInfo.IME_ACTION_SEARCH)
                .setListener(new EditListener.OnEditTextListener() {
                    @Override
                    public void onEndInput(String input) {
                        if (TextUtils.isEmpty(input)) {
                            initLayout();
                        } else {
                            startSearch(input);
                            // The history is recorded only for typed submissions; searches started
                            // by tapping a history entry are not added again.
                            searchHistory.addOne(input);
                        }
                    }

                    @Override
                    public void onTextChange(String txt) {
                        if (TextUtils.isEmpty(txt)) {
                            binding.searchSearch.ivCancelSearch.setVisibility(View.GONE);
                        } else {
                            binding.searchSearch.ivCancelSearch.setVisibility(View.VISIBLE);
                        }
                    }
                });

        resultAdapter = new BaseRecyclerAdapter();
        binding.recyclerSearch.setItemAnimator(null);
        binding.recyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerSearch.setAdapter(resultAdapter);
    }

    private void initLayout() {
        // The history layout allows neither refresh nor load-more; startSearch turns load-more
        // back on.
        binding.refreshSearch.setEnableRefresh(false);
        binding.refreshSearch.setEnableLoadMore(false);
        resultAdapter.clear();
        //搜索历史
        resultAdapter.addOne(new RenderTitleWithMore(TYPE_TITLE));
        // Each history entry is clicked as a text view: its text is put into the field with the
        // cursor at the end, then searched.
        resultAdapter.addOne(
                new SearchHistoryRender(TYPE_SEARCH_HISTORY)
                        .setListener(view -> {
                            AppCompatTextView tv = (AppCompatTextView) view;
                            String s = tv.getText().toString();
                            binding.searchSearch.etInputSearch.setText(s);
                            binding.searchSearch.etInputSearch.setSelection(s.length());
                            startSearch(s);
                        })
        );

        //搜索展会
        resultAdapter.addOne(new RenderAct(TYPE_ACT));
        initHistory();
    }

    //搜索历史
    private void initHistory() {
        historyList = searchHistory.getHistory();
        // With no stored history the title and history rows stay in the list but get no data.
        if (historyList.size() == 0) {
            return;
        }

        RenderTitleWithMore.Data data = new RenderTitleWithMore.Data(StringUtils.getString(R.string.search_title_history));
        data.setNameSize(14);
        data.setNameColor(getColor(R.color.gray_333333));
        data.setBold(true);
        data.setAll(StringUtils.getString(R.string.search_btn_clear));
        data.setAllTextColor(getColor(R.color.theme_color));
        data.setAllBg(R.drawable.shape_1_theme_padding);
        // After the user confirms, the stored history is cleared and removeMore(0, 2) removes rows
        // from the top of the list. The title and history rows are the first two rows initLayout
        // adds.
        data.setListener(v -> DialogUtils.showClearHistoryTips(getSupportFragmentManager(), view -> {
            searchHistory.clear();
            resultAdapter.removeMore(0, 2);
        }));
        // Fills the first row of each type in place with the title settings and the stored
        // keywords.
        resultAdapter.updateOne(TYPE_TITLE, data, 0);
        resultAdapter.updateOne(TYPE_SEARCH_HISTORY, historyList, 0);
    }

    private void startSearch(String input) {
        // The keyboard closes and the old rows are cleared before the request. getSearch restarts
        // paging at page 1 in the presenter.
        closeInput(binding.searchSearch.etInputSearch);
        resultAdapter.clear();
        binding.refreshSearch.setEnableLoadMore(true);
        // A search is no pull-to-refresh, so the last search's "no more data" mark is cleared here.
        binding.refreshSearch.resetNoMoreData();
        binding.refreshSearch.setOnLoadMoreListener(refreshLayout -> mvpManager.getP().getMore());
        mvpManager.getP().getSearch(input);
    }


    @Override
    public void resetSearchResult(ActBean data) {
        // The first page replaces everything, including the history rows, and both refresh and
        // load-more indicators are stopped.
        resultAdapter.clear();
        binding.refreshSearch.finishRefresh();
        binding.refreshSearch.finishLoadMore();
        //第一页
        if (data == null || data.getList().size() == 0) {
            resultAdapter.addOne(new RecyclerEmptyRender(TYPE_EMPTY, StringUtils.getString(R.string.search_empty)));
            binding.refreshSearch.finishRefreshWithNoMoreData();
            return;
        }

        // 20 matches the presenter's page size. For example, 13 results show one page and end
        // paging. Exactly 20 leaves load-more on, and a later page with fewer than 20 items then
        // ends it.
        if (data.getList().size() < 20) {
            binding.refreshSearch.finishRefreshWithNoMoreData();
        }
        resultAdapter.addMore(new RenderAct(TYPE_ACT, data.getList()));
    }

    @Override
    public void updateSearchResult(ActBean data) {
        binding.refreshSearch.finishLoadMore();
        // Null means a later page failed. The indicator is already stopped, and the presenter
        // rolls its page back, so the next load-more asks for the same page again.
        if (data == null) return;
        //其他页
        if (data.getList().size() < 20) {
            binding.refreshSearch.finishLoadMoreWithNoMoreData();
        }
        // Each later page is appended as its own activity row holding that page's list.
        resultAdapter.addMore(new RenderAct(TYPE_ACT, data.getList()));

    }

    /**
     * Nothing to do, since pull-to-refresh is never enabled on this screen.
     */
    @Override
    public void refreshData() {

    }
}

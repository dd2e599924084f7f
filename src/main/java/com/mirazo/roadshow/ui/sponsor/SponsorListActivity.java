/*
 * Shows a searchable, paged list of sponsors. onSetContentFinished wires the title bar, the search
 * box, the empty and row renders and the RecyclerView, then loads the first page. Submitting or
 * clearing a search empties the adapter, resets paging and requests a new first page with the
 * current keyword. Load-more asks for the next page with the same keyword. The presenter answers
 * through setData or getDataError. Both cancel the delayed progress dialog and hand the outcome to
 * RecyclerViewUtils.
 */
package com.mirazo.roadshow.ui.sponsor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.ItemDecorationFactory;
import com.belribex.lib.util.EditListener;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.databinding.ActivitySponsorListBinding;
import com.mirazo.roadshow.ui.common.recycler.RecyclerContract;
import com.mirazo.roadshow.ui.common.recycler.RecyclerEmptyRender;
import com.mirazo.roadshow.ui.common.recycler.RecyclerViewUtils;
import com.mirazo.roadshow.utils.ProgressUtils;
import com.mirazo.roadshow.utils.StringUtils;

import java.util.ArrayList;

public class SponsorListActivity extends BaseActivity<SponsorListPresenter> implements RecyclerContract.V {
    /**
     * Assigned in onInflateFinished; every view access below depends on it.
     */
    ActivitySponsorListBinding binding;

    RecyclerViewUtils recyclerViewUtils;
    BaseRecyclerAdapter adapter;
    BaseRender baseRender, empty;

    /**
     * The keyword sent with every page request, load-more included. It changes only when a search
     * is submitted or cleared, so text that is typed but not submitted is not used.
     */
    String inputStr = "";

    public static void toMe(Context context) {
        context.startActivity(new Intent(context, SponsorListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_sponsor_list);
    }

    @Override
    public void onInflateFinished(View root) {
        binding = ActivitySponsorListBinding.bind(root);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        // The page size sent in getMoreData is also 20.
        recyclerViewUtils = new RecyclerViewUtils(20);

        binding.titleSponsorList.backRightTwo.setOnClickListener(v -> finish());
        binding.titleSponsorList.titleRightTwo.setText(StringUtils.getString(R.string.home_frg_menu_e));

        initSearch();

        //数据为空时展示
        empty = new RecyclerEmptyRender(0, StringUtils.getString(R.string.common_no_data));
        //列表数据
        baseRender = new RenderSponsor(1);

        // Pull-to-refresh is off, so a fresh first page comes only from the initial load or from a
        // search or clear.
        binding.refreshSponsorList.setEnableRefresh(false);
        binding.refreshSponsorList.setOnLoadMoreListener(layout -> getMoreData());

        binding.recyclerSponsorList.setItemAnimator(null);
        binding.recyclerSponsorList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerSponsorList.addItemDecoration(ItemDecorationFactory
                .getVerticalLine(this,
                        ContextCompat.getColor(this, R.color.line),
                        0.5f));
        adapter = new BaseRecyclerAdapter();
        binding.recyclerSponsorList.setAdapter(adapter);

        refreshData();
    }

    private void initSearch() {
        binding.searchSponsorList.etInputSearch.setHint(StringUtils.getString(R.string.sponsor_search_hint));

        binding.searchSponsorList.ivCancelSearch.setOnClickListener(v -> {
            inputStr = "";
            binding.searchSponsorList.etInputSearch.setText(inputStr);
            getData();
        });

        EditListener editListener = new EditListener(binding.searchSponsorList.etInputSearch);
        editListener.setImeOptions(EditorInfo.IME_ACTION_SEARCH).setListener(new EditListener.OnEditTextListener() {
            @Override
            public void onEndInput(String str) {
                // The submitted text becomes the keyword, and getData restarts from a new first
                // page.
                inputStr = str;
                getData();
            }

            @Override
            public void onTextChange(String str) {
                // The clear button appears only while the box holds text.
                if (TextUtils.isEmpty(str)) {
                    binding.searchSponsorList.ivCancelSearch.setVisibility(View.GONE);
                } else {
                    binding.searchSponsorList.ivCancelSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setData(ArrayList list) {
        hideProgress();
        // Both the row render and the empty render are passed, leaving RecyclerViewUtils to pick
        // which one fits the returned list.
        recyclerViewUtils.setData(list, binding.refreshSponsorList, adapter, baseRender, empty);
    }

    @Override
    public void getDataError() {
        hideProgress();
        recyclerViewUtils.getDataError(binding.refreshSponsorList, adapter, empty);
    }

    /**
     * Posted with a 500 ms delay and removed in hideProgress, so a reply that arrives within 500
     * ms cancels the dialog before it ever shows.
     */
    Runnable showProgressRunnable = () -> ProgressUtils.getInstance().showProgress();

    @Override
    public void refreshData() {
        // getData posts the same runnable again. A single removeCallbacks in hideProgress drops
        // every pending post of it.
        BaseApp.getInstance().mainHandler.postDelayed(showProgressRunnable, 500);
        getData();
    }

    /**
     * 新的一页
     */
    private void getData() {
        // New search: drop the old rows and reset the page counter before requesting. A search is
        // no pull-to-refresh, so the last search's "no more data" mark is cleared here.
        adapter.clear();
        recyclerViewUtils.refreshPage();
        binding.refreshSponsorList.resetNoMoreData();
        BaseApp.getInstance().mainHandler.postDelayed(showProgressRunnable, 500);
        getMoreData();
    }

    void getMoreData() {
        // The page number comes from RecyclerViewUtils, which getData resets through refreshPage
        // before a new search's first request.
        mvpManager.getP().getMoreData(recyclerViewUtils.loadMorePage(), 20, inputStr);
    }

    private void hideProgress() {
        BaseApp.getInstance().mainHandler.removeCallbacks(showProgressRunnable);
        ProgressUtils.getInstance().hideProgress();
    }
}

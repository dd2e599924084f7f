/*
 * Keyword search over the policy list, paged 20 at a time with load-more only. Submitting a
 * keyword from the keyboard's search action runs getData, which clears the list, resets paging and
 * asks PolicyListPresenter for the first page. Scrolling down asks for the next page with the same
 * keyword. The presenter answers through setData or getDataError; both hide the progress spinner
 * and let RecyclerViewUtils fill the adapter with policy rows or an empty-state row. The spinner
 * is shown only if a reply takes longer than 500 ms.
 */
package com.mirazo.roadshow.ui.policy.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.util.EditListener;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.databinding.ActivityPolicySearchBinding;
import com.mirazo.roadshow.ui.common.recycler.RecyclerContract;
import com.mirazo.roadshow.ui.common.recycler.RecyclerEmptyRender;
import com.mirazo.roadshow.ui.common.recycler.RecyclerViewUtils;
import com.mirazo.roadshow.ui.policy.list.PolicyListPresenter;
import com.mirazo.roadshow.ui.policy.list.RenderPolicy;
import com.mirazo.roadshow.utils.ProgressUtils;
import com.mirazo.roadshow.utils.StringUtils;

import java.util.ArrayList;

public class PolicySearchActivity extends BaseActivity<PolicyListPresenter>
        implements RecyclerContract.V {

    ActivityPolicySearchBinding binding;
    RecyclerViewUtils recyclerViewUtils;
    BaseRender baseRender;
    BaseRender empty;
    BaseRecyclerAdapter adapter;
    /**
     * The keyword used for every page request. It is set only when a non-empty search is submitted
     * and reset by the cancel button, so load-more keeps the last submitted keyword.
     */
    String inputStr = "";

    public static void toMe(Context context) {
        context.startActivity(new Intent(context, PolicySearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_policy_search);
    }

    @Override
    public void onInflateFinished(View view) {
        binding = ActivityPolicySearchBinding.bind(view);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        // 20 is the page size, and getMoreData also asks for 20, so the two values must stay equal
        // for RecyclerViewUtils to judge the last page.
        recyclerViewUtils = new RecyclerViewUtils(20);
        binding.titlePolicySearch.backRightTwo.setOnClickListener(v -> finish());
        initSearch();
        // The empty row uses view type 0 and policy rows use type 1, so the adapter can tell them
        // apart.
        empty = new RecyclerEmptyRender(0, StringUtils.getString(R.string.common_no_data));
        baseRender = new RenderPolicy(1);

        // Pull-to-refresh is off; new results come only from a submitted search, and further pages
        // from load-more.
        binding.refreshPolicySearch.setEnableRefresh(false);
        binding.refreshPolicySearch.setOnLoadMoreListener(refreshLayout -> {
            getMoreData();
        });

        binding.recyclerPolicySearch.setItemAnimator(null);
        binding.recyclerPolicySearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter();
        binding.recyclerPolicySearch.setAdapter(adapter);
    }

    private void initSearch() {
        binding.searchPolicySearch.etInputSearch.setHint(StringUtils.getString(R.string.policy_search_hint));
        // Clearing empties the keyword, the field and the list but sends no request.
        binding.searchPolicySearch.ivCancelSearch.setOnClickListener(v -> {
            inputStr = "";
            binding.searchPolicySearch.etInputSearch.setText("");
            adapter.clear();
        });

        new EditListener(binding.searchPolicySearch.etInputSearch)
                .setImeOptions(EditorInfo.IME_ACTION_SEARCH)
                .setListener(new EditListener.OnEditTextListener() {
                    @Override
                    public void onEndInput(String input) {
                        // An empty submission only clears the list; inputStr keeps its previous
                        // value.
                        if (TextUtils.isEmpty(input)) {
                            adapter.clear();
                        } else {
                            inputStr = input;
                            getData();
                        }
                    }

                    @Override
                    public void onTextChange(String txt) {
                        if (TextUtils.isEmpty(txt)) {
                            binding.searchPolicySearch.ivCancelSearch.setVisibility(View.GONE);
                        } else {
                            binding.searchPolicySearch.ivCancelSearch.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // The field takes focus and the keyboard opens at once, so the user can type right away.
        binding.searchPolicySearch.etInputSearch.requestFocus();
        openInput();
    }

    @Override
    public void setData(ArrayList list) {
        // hideProgress runs first, so a spinner still waiting on its 500 ms delay is cancelled
        // when a fast reply arrives.
        hideProgress();
        recyclerViewUtils.setData(list,
                binding.refreshPolicySearch,
                adapter,
                baseRender,
                empty
        );
    }

    @Override
    public void getDataError() {
        hideProgress();
        // On failure RecyclerViewUtils gets the empty render too, so it can settle the refresh
        // layout and list state.
        recyclerViewUtils.getDataError(
                binding.refreshPolicySearch,
                adapter,
                empty);
    }

    @Override
    public void refreshData() {
        BaseApp.getInstance().mainHandler.postDelayed(showProgressRunnable, 500);
        getData();
    }

    /**
     * Order matters. The page counter is reset before getMoreData asks recyclerViewUtils for a
     * page, so a new keyword starts from the first page rather than continuing the old one. A
     * search is no pull-to-refresh, so the last search's "no more data" mark is cleared here.
     */
    private void getData() {
        adapter.clear();
        recyclerViewUtils.refreshPage();
        binding.refreshPolicySearch.resetNoMoreData();
        // The spinner is posted with a delay, not shown at once. A reply within 500 ms removes the
        // runnable in hideProgress, so no spinner flashes.
        BaseApp.getInstance().mainHandler.postDelayed(showProgressRunnable, 500);
        getMoreData();
    }

    /**
     * One Runnable instance is kept in a field because removeCallbacks only removes the same
     * object that was posted.
     */
    Runnable showProgressRunnable = () -> ProgressUtils.getInstance().showProgress();

    void getMoreData() {
        // The page number comes from recyclerViewUtils, which getData resets first; the keyword is
        // the last submitted one.
        mvpManager.getP().getMoreData(recyclerViewUtils.loadMorePage(), 20, inputStr);
    }

    private void hideProgress() {
        // The pending post is removed as well as hiding the spinner, so a delayed show cannot run
        // after the reply.
        BaseApp.getInstance().mainHandler.removeCallbacks(showProgressRunnable);
        ProgressUtils.getInstance().hideProgress();
    }
}

/*
 * Generic paged list screen configured by a RecyclerToMeBean extra. The bean names the presenter,
 * row render and empty render by class, and sets the title, right button, divider and page size.
 * onSetContentFinished runs initMvp, which builds those objects by reflection, before initView,
 * which wires the views and ends by starting a refresh. Each refresh or load-more asks the
 * presenter for the page chosen by RecyclerViewUtils. The presenter answers through setData or
 * getDataError, which pass the result back to RecyclerViewUtils. A RESULT_OK from a started screen
 * reloads the list once, on the next onResume.
 */
package com.mirazo.roadshow.ui.common.recycler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.ItemDecorationFactory;
import com.belribex.lib.util.L;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.databinding.ActivityRecyclerBinding;
import com.mirazo.roadshow.utils.StringUtils;

import java.util.ArrayList;

public class RecyclerActivity extends BaseActivity implements RecyclerContract.V {

    /**
     * Set by onActivityResult and cleared by onResume, so each RESULT_OK triggers at most one
     * reload.
     */
    boolean needRefresh = false;

    ActivityRecyclerBinding binding;

    RecyclerToMeBean recyclerToMeBean;
    RecyclerViewUtils recyclerViewUtils;
    RecyclerContract.P presenter;

    BaseRender baseRender;

    BaseRecyclerAdapter adapter;

    /**
     * Shown instead of rows when the first page is empty or fails. It uses type 0, while the row
     * render uses type 1.
     */
    BaseRender empty;

    public static void toMe(Context context, RecyclerToMeBean recyclerToMeBean) {
        Intent intent = new Intent(context, RecyclerActivity.class);
        intent.putExtra(RecyclerToMeBean.PARAMS_NAME, recyclerToMeBean);
        context.startActivity(intent);
    }

    public static void toMeForResult(Activity activity, RecyclerToMeBean recyclerToMeBean, int requestCode) {
        Intent intent = new Intent(activity, RecyclerActivity.class);
        intent.putExtra(RecyclerToMeBean.PARAMS_NAME, recyclerToMeBean);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toMeForResult(Fragment fragment, RecyclerToMeBean recyclerToMeBean, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), RecyclerActivity.class);
        intent.putExtra(RecyclerToMeBean.PARAMS_NAME, recyclerToMeBean);
        // fragment中，调用自身的startActivityForResult
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        recyclerToMeBean = (RecyclerToMeBean) getIntent().getSerializableExtra(RecyclerToMeBean.PARAMS_NAME);
        // The bean and the paging helper are set before super.onCreate, so they already exist for
        // anything run from there.
        recyclerViewUtils = new RecyclerViewUtils(recyclerToMeBean.getNum());
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_recycler);
    }

    @Override
    public void onInflateFinished(View parentView) {
        binding = ActivityRecyclerBinding.bind(parentView);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        initMvp();
        initView();
    }

    private void initMvp() {
        try {
            // A presenter that is not a RecyclerContract.P, or a render class name that cannot be
            // loaded or instantiated, throws here. The catch below only logs it and leaves the
            // remaining fields null.
            initMvpManager(recyclerToMeBean.getPresenterClassName());

            presenter = (RecyclerContract.P) mvpManager.getP();

            presenter.setTicket(recyclerToMeBean.getTicket());

            presenter.setData(recyclerToMeBean.getData());

            this.baseRender = (BaseRender) Class.forName(recyclerToMeBean.getRenderClassName()).newInstance();

            baseRender.setType(1);

            if (!TextUtils.isEmpty(recyclerToMeBean.getEmptyClassName())) {
                this.empty = (BaseRender) Class.forName(recyclerToMeBean.getEmptyClassName()).newInstance();
            } else {
                this.empty = new RecyclerEmptyRender();
            }
            empty.setType(0);
            // Falls back to the common no-data string when the bean gives no tips.
            empty.setData(TextUtils.isEmpty(recyclerToMeBean.getEmptyTips()) ? StringUtils.getString(R.string.common_no_data) : recyclerToMeBean.getEmptyTips());
        } catch (Exception e) {
            L.e("recyclerActivity error : " + e.getMessage());
        }
    }

    private void initView() {
        binding.topRecyclerview.titleRightTwo.setText(recyclerToMeBean.getTitle());
        binding.topRecyclerview.backRightTwo.setOnClickListener(v -> finish());

        // 右侧按钮
        if (!TextUtils.isEmpty(recyclerToMeBean.getRightBtnStr())) {
            // Button text takes precedence. The icon is used only when there is no text and its id
            // is not -1, and either one calls the presenter's rightClick.
            binding.topRecyclerview.btnRightTwo.setText(recyclerToMeBean.getRightBtnStr());
            binding.topRecyclerview.btnRightTwo.setOnClickListener(v -> presenter.rightClick(this));
        } else {
            if (recyclerToMeBean.getRightIconId() != -1) {
                binding.topRecyclerview.aRightTwo.setImageResource(recyclerToMeBean.getRightIconId());
                binding.topRecyclerview.aRightTwo.setOnClickListener(v -> presenter.rightClick(this));
            }
        }

        // recyclerView相关设置
        binding.dataRefreshRecyclerAct.setItemAnimator(null);
        binding.dataRefreshRecyclerAct.setLayoutManager(new LinearLayoutManager(this));

        // recyclerview 的分割线
        if (recyclerToMeBean.getItemDecoration() > 0 && binding.dataRefreshRecyclerAct.getItemDecorationCount() == 0) {
            // A divider is added only for a positive size, and the count check keeps it from being
            // added twice. A negative color id falls back to R.color.line.
            binding.dataRefreshRecyclerAct.addItemDecoration(ItemDecorationFactory.getVerticalLine(this, getColor(recyclerToMeBean.getItemDecorationColorId() < 0 ? R.color.line : recyclerToMeBean.getItemDecorationColorId()), recyclerToMeBean.getItemDecoration()));
        }

        // li的adapter相关设置
        adapter = new BaseRecyclerAdapter();
        binding.dataRefreshRecyclerAct.setAdapter(adapter);
        // 刷新
        binding.refreshRecyclerAct.setOnRefreshListener(refreshLayout -> {
            getData();
        });
        // 加载
        binding.refreshRecyclerAct.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the page after the last one without resetting.
            getMoreData();
        });
        // 初始化刷新
        binding.refreshRecyclerAct.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!needRefresh) {
            return;
        }
        // Cleared before refreshing so the reload runs only once.
        needRefresh = false;
        binding.refreshRecyclerAct.autoRefresh();
    }

    private void getData() {
        // refreshPage sets page to 0 and getMoreData pre-increments it, so every refresh requests
        // page 1.
        recyclerViewUtils.refreshPage();
        getMoreData();
    }

    void getMoreData() {
        // After a failed initMvp nothing can load or show rows: the refresh just ends.
        if (presenter == null || baseRender == null || empty == null) {
            binding.refreshRecyclerAct.finishRefresh();
            binding.refreshRecyclerAct.finishLoadMore();
            return;
        }
        // page advances before the request, so after page 1 has loaded the next call asks for page
        // 2 with num rows. getDataError rolls it back on failure.
        presenter.getMoreData(recyclerViewUtils.loadMorePage(), recyclerToMeBean.getNum());
    }

    @Override
    public void setData(ArrayList data) {
        recyclerViewUtils.setData(data, binding.refreshRecyclerAct, adapter, baseRender, empty);
    }

    @Override
    public void getDataError() {
        recyclerViewUtils.getDataError(binding.refreshRecyclerAct, adapter, empty);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK marks the list stale, and the reload waits until onResume.
        if (resultCode == Activity.RESULT_OK) {
            this.needRefresh = true;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void refreshData() {
        // Runs the same path as a pull-down, starting again from page 1.
        binding.refreshRecyclerAct.autoRefresh();
    }

}

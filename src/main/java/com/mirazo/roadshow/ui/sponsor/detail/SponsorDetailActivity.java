/*
 * Shows a sponsor's detail screen: a header row for the sponsor followed by a paged list of the
 * sponsor's activities. toMe passes the sponsor bean in the intent, and onCreate reads it back
 * before inflating the layout. onSetContentFinished builds the adapter, hands the sponsor id to
 * the presenter and asks for the first page. The presenter answers through setData or
 * getDataError, which pass the rows to RecyclerViewUtils and then put the header back if it is
 * missing. A scroll listener shows the sponsor name in the title bar once the list has scrolled
 * past 85 dp.
 */
package com.mirazo.roadshow.ui.sponsor.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.ItemDecorationFactory;
import com.belribex.lib.util.SizeUtils;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.databinding.ActivityHostDetailBinding;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.common.recycler.RecyclerEmptyRender;
import com.mirazo.roadshow.ui.common.recycler.RecyclerViewUtils;
import com.mirazo.roadshow.ui.main.act.list.RenderAct;
import com.mirazo.roadshow.utils.ReceiveChangeUtils;
import com.mirazo.roadshow.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SponsorDetailActivity extends BaseActivity<SponsorDetailPresenter> implements SponsorDetailContract.V {

    /**
     * Adapter view types: the empty placeholder, the sponsor header row and each activity row.
     */
    final int TYPE_EMPTY = 0;
    final int TYPE_DETAIL = 1;
    final int TYPE_ACT = 2;

    // 界面
    ActivityHostDetailBinding binding;
    RecyclerViewUtils recyclerViewUtils;
    BaseRecyclerAdapter adapter;
    ActBean.DetailBean.SponsorBean sponsorBean;

    RenderAct renderAct;
    BaseRender empty;

    /**
     * A null bean opens nothing. The bean travels as a Serializable extra under TO_ME_PARAMS_ONE
     * and is read back in onCreate.
     */
    public static void toMe(Context context, ActBean.DetailBean.SponsorBean bean) {
        if (bean == null) return;
        Intent detail = new Intent(context, SponsorDetailActivity.class);
        detail.putExtra(TO_ME_PARAMS_ONE, bean);
        context.startActivity(detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any layout is set up, so a missing bean ends the screen first. Later code
        // assumes sponsorBean is non-null.
        sponsorBean = (ActBean.DetailBean.SponsorBean) getIntent().getSerializableExtra(TO_ME_PARAMS_ONE);
        if (sponsorBean == null) {
            ToastManager.showShort(getString(R.string.common_init_params_fail));
            finish();
            return;
        }
        initLayout(R.layout.activity_host_detail);
    }

    @Override
    public void onInflateFinished(View view) {
        binding = ActivityHostDetailBinding.bind(view);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        ((ConstraintLayout) binding.titleHostDetail.backRightTwo.getParent()).setBackgroundColor(getColor(R.color.white));
        binding.titleHostDetail.backRightTwo.setOnClickListener(v -> finish());
        // Scroll distance in pixels beyond which the title bar shows the sponsor name.
        int size = SizeUtils.dp2px(85);
        binding.recyclerHostDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll deltas; for example, scrolling down 120 px and then
            // up 50 px leaves 70.
            int all = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                all += dy;
                if (all > size) {
                    // Both text checks stop setText from running on every scroll frame, so the
                    // title changes only when the threshold is crossed.
                    if (!TextUtils.isEmpty(binding.titleHostDetail.titleRightTwo.getText().toString())) return;
                    binding.titleHostDetail.titleRightTwo.setText(sponsorBean.getSponsor_name());
                } else {
                    if (TextUtils.isEmpty(binding.titleHostDetail.titleRightTwo.getText().toString())) return;
                    binding.titleHostDetail.titleRightTwo.setText("");
                }
            }
        });
        // Pull-to-refresh is turned off for this list.
        binding.refreshHostDetail.setEnableRefresh(false);
        // Must run before refreshData, because getActList sends the stored sponsor id with each
        // request.
        mvpManager.getP().setSponsorId(sponsorBean.getSponsor_id());
        recyclerViewUtils = new RecyclerViewUtils(20);
        adapter = new BaseRecyclerAdapter();
        binding.recyclerHostDetail.setItemAnimator(null);
        binding.recyclerHostDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerHostDetail.setAdapter(adapter);
        // The decoration is added only when the list has none, so calling this again does not
        // stack divider lines.
        if (binding.recyclerHostDetail.getItemDecorationCount() == 0)
            binding.recyclerHostDetail.addItemDecoration(
                    ItemDecorationFactory.getVerticalLine(
                            this, BaseApp.getInstance().getColor(R.color.line),
                            0.5f, SizeUtils.dp2px(16), SizeUtils.dp2px(16)));
        // The header goes in before any data arrives, so it is visible while the first page loads.
        showTop();
        renderAct = new RenderAct(TYPE_ACT);
        empty = new RecyclerEmptyRender();
        empty.setType(TYPE_EMPTY);
        empty.setData(StringUtils.getString(R.string.common_no_data));
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the observers on the shared ReceiveChangeUtils instance when this screen closes.
        ReceiveChangeUtils.getInstance().deleteObservers();
    }

    @Override
    public void refreshData() {
        // The page number comes from recyclerViewUtils.loadMorePage(), and each request asks for
        // 20 rows.
        mvpManager.getP().getActList(recyclerViewUtils.loadMorePage(), 20);
    }

    @Override
    public void setData(List<ActBean.DetailBean> beans) {
        // The list from the presenter is cast to ArrayList for this call, so a different List type
        // would throw ClassCastException.
        recyclerViewUtils.setData(
                (ArrayList<ActBean.DetailBean>) beans,
                binding.refreshHostDetail, adapter, renderAct, empty);
        // setData can replace the adapter's rows, so the header is checked again and reinserted at
        // position 0 if it is gone.
        showTop();
    }

    @Override
    public void getDataError() {
        // On error, the placeholder is handled by RecyclerViewUtils and the header is then
        // restored in the same way.
        recyclerViewUtils.getDataError(binding.refreshHostDetail, adapter, empty);
        showTop();
    }

    /**
     * Inserts the header only when no TYPE_DETAIL row exists, which keeps a single header at
     * position 0 however often this runs.
     */
    private void showTop() {
        if (!adapter.hasType(TYPE_DETAIL)) {
            adapter.insertOne(new RenderSponsorDetailTop(TYPE_DETAIL, sponsorBean), 0);
        }
    }
}

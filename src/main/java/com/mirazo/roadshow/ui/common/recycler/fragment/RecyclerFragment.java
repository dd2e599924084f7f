/*
 * Shows a paged, pull-to-refresh list whose presenter, row render and empty render are picked at
 * runtime from a serialized RecyclerToMeBean. onCreate reads the bean and builds all three by
 * reflection. onViewCreated wires up the RecyclerView and refresh layout. The first onResume after
 * each view creation starts a refresh, whose listener resets paging and asks the presenter for a
 * page. The presenter answers through setData or getDataError, and both hand the result to
 * RecyclerViewUtils with the adapter and renders.
 */
package com.mirazo.roadshow.ui.common.recycler.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.ItemDecorationFactory;
import com.belribex.lib.util.L;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.base.BaseFragment;
import com.mirazo.roadshow.databinding.FragmentRecyclerBinding;
import com.mirazo.roadshow.ui.common.recycler.RecyclerContract;
import com.mirazo.roadshow.ui.common.recycler.RecyclerEmptyRender;
import com.mirazo.roadshow.ui.common.recycler.RecyclerToMeBean;
import com.mirazo.roadshow.ui.common.recycler.RecyclerViewUtils;
import com.mirazo.roadshow.utils.StringUtils;

import java.util.ArrayList;

public class RecyclerFragment extends BaseFragment implements RecyclerContract.V {

    /**
     * Read once from the arguments in onCreate; every later step takes its page size, class names
     * and divider settings from it.
     */
    RecyclerToMeBean recyclerToMeBean;
    BaseRecyclerAdapter adapter;
    BaseRender baseRender;
    BaseRender empty;
    RecyclerContract.P presenter;
    /**
     * Makes sure the automatic refresh runs once per created view; onResume clears it and
     * onDestroyView sets it again.
     */
    boolean isFirst = true;
    /**
     * Holds the paging state, sized by the bean's num, which is also sent to the presenter as the
     * page size.
     */
    RecyclerViewUtils recyclerViewUtils;

    FragmentRecyclerBinding binding;

    public static RecyclerFragment newInstance(RecyclerToMeBean recyclerToMeBean) {
        RecyclerFragment fragment = new RecyclerFragment();
        Bundle args = new Bundle();
        // The bean is stored in the arguments, so it must be Serializable; it is restored from
        // there if the fragment is recreated.
        args.putSerializable(RecyclerToMeBean.PARAMS_NAME, recyclerToMeBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments none of the bean, paging helper, presenter or renders is created.
        if (getArguments() != null) {
            recyclerToMeBean = (RecyclerToMeBean) getArguments().getSerializable(RecyclerToMeBean.PARAMS_NAME);
            recyclerViewUtils = new RecyclerViewUtils(recyclerToMeBean.getNum());
            initMvp();
        }
    }

    /**
     * Builds the presenter and renders named in the bean. Any exception is only logged and stops
     * the remaining steps, so later fields can stay null; getMoreData checks for that. The ticket
     * and data are given to the presenter here, before any page request can reach it.
     */
    private void initMvp() {
        try {
            initMvpManager(recyclerToMeBean.getPresenterClassName());
            presenter = (RecyclerContract.P) mvpManager.getP();
            presenter.setTicket(recyclerToMeBean.getTicket());
            presenter.setData(recyclerToMeBean.getData());
            // Class.newInstance needs the named render class to have an accessible no-argument
            // constructor.
            baseRender = (BaseRender) Class.forName(recyclerToMeBean.getRenderClassName()).newInstance();
            // Item rows get type 1 and the empty placeholder gets type 0, so the adapter can tell
            // them apart.
            baseRender.setType(1);
            if (!TextUtils.isEmpty(recyclerToMeBean.getEmptyClassName())) {
                empty = (BaseRender) Class.forName(recyclerToMeBean.getEmptyClassName()).newInstance();
            } else {
                empty = new RecyclerEmptyRender();
            }
            empty.setType(0);
            // With no tips in the bean, the placeholder shows the shared common_no_data string.
            if (TextUtils.isEmpty(recyclerToMeBean.getEmptyTips())) {
                empty.setData(StringUtils.getString(R.string.common_no_data));
            } else {
                empty.setData(recyclerToMeBean.getEmptyTips());
            }
        } catch (Exception e) {
            L.e("RecyclerFragment error : " + e.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no item animator, replacing a page redraws the list without change animations.
        binding.recyclerFrg.setItemAnimator(null);
        binding.recyclerFrg.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
        binding.recyclerFrg.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseRecyclerAdapter();
        binding.recyclerFrg.setAdapter(adapter);
        // A positive getItemDecoration value turns the divider on and is passed through to the
        // factory, in the bean's colour or, below 0, the line colour. The count check keeps at
        // most one divider on this RecyclerView.
        if (recyclerToMeBean.getItemDecoration() > 0 && binding.recyclerFrg.getItemDecorationCount() == 0) {
            binding.recyclerFrg.addItemDecoration(ItemDecorationFactory.getVerticalLine(getActivity(),
                    BaseApp.getInstance().getColor(recyclerToMeBean.getItemDecorationColorId() < 0 ? R.color.line : recyclerToMeBean.getItemDecorationColorId()), recyclerToMeBean.getItemDecoration()));
        }
        //下拉刷新
        binding.refreshRecyclerFrg.setOnRefreshListener(refreshLayout -> getData());
        //上拉加载更多
        binding.refreshRecyclerFrg.setOnLoadMoreListener(refreshLayout -> getMoreData());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Later resumes, such as coming back from another screen, keep the rows already loaded.
        if (!isFirst) {
            return;
        }
        isFirst = false;

        binding.refreshRecyclerFrg.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A view created again from the back stack therefore loads its data again on its first
        // resume.
        isFirst = true;
    }

    /**
     * 下拉刷新
     */
    private void getData() {
        // Resets paging before the request, so a pull-down always starts again from the first
        // page.
        recyclerViewUtils.refreshPage();
        getMoreData();
    }

    /**
     * 上拉加载
     */
    void getMoreData() {
        // After a failed initMvp nothing can load or show rows: the refresh just ends.
        if (presenter == null || baseRender == null || empty == null) {
            binding.refreshRecyclerFrg.finishRefresh();
            binding.refreshRecyclerFrg.finishLoadMore();
            return;
        }
        // The page comes from recyclerViewUtils and the size from the bean. The answer arrives
        // later through setData or getDataError.
        presenter.getMoreData(recyclerViewUtils.loadMorePage(), recyclerToMeBean.getNum());
    }

    @Override
    public void setData(ArrayList data) {
        // Gives the page to RecyclerViewUtils with the refresh layout, adapter and both renders,
        // so it can update the rows or the empty state and end the refresh or load-more.
        recyclerViewUtils.setData(data, binding.refreshRecyclerFrg, adapter, baseRender, empty);
    }

    @Override
    public void getDataError() {
        // Only the empty render is passed on an error, because no item rows are built.
        recyclerViewUtils.getDataError(binding.refreshRecyclerFrg, adapter, empty);
    }

    @Override
    public void refreshData() {
        // Does nothing when MVP setup never produced a presenter.
        if (mvpManager == null || mvpManager.getP() == null) {
            return;
        }

        // Scrolls to the top first, so the reloaded list is seen from its start.
        binding.recyclerFrg.scrollToPosition(0);
        binding.refreshRecyclerFrg.autoRefresh();
    }

    /**
     * Null when initMvp failed before the presenter was assigned.
     */
    public RecyclerContract.P getPresenter() {
        return presenter;
    }

    @Override
    public void releaseBinding() {
        // Drops the view binding so the fragment no longer holds the views once they are released.
        binding = null;
    }
}

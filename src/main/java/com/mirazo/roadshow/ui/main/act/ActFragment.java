/*
 * Builds the activity screen as a tab strip over a pager with one list page per activity type, and
 * lets a filter popup narrow the lists. The presenter's filter data comes in through setFilter,
 * which rebuilds the pages, adapter, page callback and tab mediator only when the type list
 * differs from the last build. The chosen time and industry filter lives in filterBean. Each list
 * page's presenter keeps its own copy, so the page being shown is refreshed when the popup applies
 * a filter or when a page is selected whose copy is out of date.
 */
package com.mirazo.roadshow.ui.main.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.belribex.lib.gson.PGson;
import com.belribex.lib.util.SizeUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseFragment;
import com.mirazo.roadshow.component.popupwindow.act.ActFilter;
import com.mirazo.roadshow.component.wp2.ViewPager2Adapter;
import com.mirazo.roadshow.databinding.FragmentActBinding;
import com.mirazo.roadshow.ui.common.recycler.RecyclerToMeBean;
import com.mirazo.roadshow.ui.common.recycler.fragment.RecyclerFragment;
import com.mirazo.roadshow.ui.main.act.list.ActListPresenter;
import com.mirazo.roadshow.ui.main.act.list.RenderAct;
import com.mirazo.roadshow.ui.search.SearchActivity;
import com.mirazo.roadshow.utils.ProgressUtils;
import com.mirazo.roadshow.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ActFragment extends BaseFragment<ActPresenter> implements ActContract.V {

    /**
     * Set in onCreateView and set to null in releaseBinding.
     */
    FragmentActBinding binding;

    ActFilter filter;

    /**
     * Null until the first setFilter; the popup replaces it when a filter is applied.
     */
    ActFilterBean filterBean;

    List<BaseFragment> fragmentList;
    /**
     * Page ids given to the adapter, one per type, each being the index plus startIds.
     */
    List<Long> fragmentIds;
    TabLayoutMediator tabLayoutMediator;
    ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * The page fragments are looked up by the tag "f" plus their id, so this offset must match the
     * ids put in fragmentIds.
     */
    final long startIds = 100;

    /**
     * Index of the page last selected, used to find the page the popup's filter applies to.
     */
    int curPosition = 0;

    public static ActFragment newInstance() {
        ActFragment fragment = new ActFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentActBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner shows only while no tab set has been built for this view; later resumes
        // still fetch again, but quietly.
        if (TextUtils.isEmpty(lastType)) {
            ProgressUtils.getInstance().showProgress();
        }

        mvpManager.getP().getFilter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the last build key so a new view always gets its pages rebuilt, even if the
        // types are unchanged.
        lastType = "";
    }

    /**
     * JSON of the type list from the last build, used as the key for whether to rebuild.
     */
    String lastType = "";

    @Override
    public void setFilter(ActFilterBean bean) {
        ProgressUtils.getInstance().hideProgress();
        String type = PGson.getInstance().beanToString(bean.getType());
        // The same type list keeps the current pages and the current filterBean, so the filter the
        // user chose is kept too.
        if (TextUtils.equals(type, lastType)) {
            return;
        }
        this.filterBean = bean;
        lastType = type;

        this.fragmentList = new ArrayList<>();
        this.fragmentIds = new ArrayList<>();

        // Index 0 is the "newest" entry that the presenter puts first, whose type key is empty.
        for (int i = 0; i < bean.getType().size(); i++) {
            RecyclerToMeBean presenterBean = new RecyclerToMeBean();
            presenterBean.setData(bean.getType().get(i).getType());
            presenterBean.setRenderClassName(RenderAct.class.getName());
            presenterBean.setPresenterClassName(ActListPresenter.class.getName());
            presenterBean.setItemDecoration(0.5f);
            this.fragmentList.add(RecyclerFragment.newInstance(presenterBean));

            // For example, the third type gets id 102 and so the tag "f102".
            this.fragmentIds.add(i + startIds);
        }

        // Keeps every page alive, so the lookup by tag finds a page that was built earlier.
        binding.vp2ActFrg.setOffscreenPageLimit(this.fragmentIds.size());
        binding.vp2ActFrg.setAdapter(new ViewPager2Adapter(getActivity(), this.fragmentList, this.fragmentIds));

        // One callback per pager: the one of the last build goes before the new one comes.
        if (pageChangeCallback != null) {
            binding.vp2ActFrg.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                curPosition = position;
                // The adapter is built on the activity, so the page fragments are found through
                // the activity's fragment manager.
                Fragment curRecyclerFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f" + (curPosition + startIds));
                if (curRecyclerFragment != null && curRecyclerFragment instanceof RecyclerFragment) {
                    RecyclerFragment recyclerFragment = (RecyclerFragment) curRecyclerFragment;
                    ActListPresenter presenter = (ActListPresenter) recyclerFragment.getPresenter();
                    // Pages off screen are not told about a filter, so each page catches up when
                    // selected, and only if its own values differ.
                    boolean canRefresh = presenter.change(filterBean.getFilterTime(), filterBean.getFilterHy());
                    if (canRefresh) {
                        presenter.setFilter(filterBean.getFilterTime(), filterBean.getFilterHy());
                        recyclerFragment.refreshData();
                    }
                }
            }
        };
        binding.vp2ActFrg.registerOnPageChangeCallback(pageChangeCallback);

        // A mediator binds one tab strip, pager and adapter, so each build (a new adapter, or a
        // new view) detaches the last one and attaches a new one. Its text lambda reads filterBean
        // each time it runs.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }

        // The two true flags keep the tabs in step with adapter changes and smooth-scroll the
        // pager when a tab is tapped.
        tabLayoutMediator = new TabLayoutMediator(binding.tabActFrg, binding.vp2ActFrg, true, true, (tab, position) -> {
            tab.setText(filterBean.getType().get(position).getName());
        });

        tabLayoutMediator.attach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleActFrg.searchHomeFrg.setOnClickListener(v -> SearchActivity.toMe(getActivity()));

        filter = new ActFilter(getContext(), new ActFilter.OnFilterListener() {
            @Override
            public void onFilter(ActFilterBean filterBean) {
                // Only the page in view refreshes now; the others compare their values on their
                // next selection.
                ActFragment.this.filterBean = filterBean;
                Fragment curRecyclerFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f" + (curPosition + startIds));
                if (curRecyclerFragment != null && curRecyclerFragment instanceof RecyclerFragment) {
                    RecyclerFragment recyclerFragment = (RecyclerFragment) curRecyclerFragment;
                    ActListPresenter presenter = (ActListPresenter) recyclerFragment.getPresenter();
                    presenter.setFilter(ActFragment.this.filterBean.getFilterTime(), ActFragment.this.filterBean.getFilterHy());
                    recyclerFragment.refreshData();
                }
            }

            @Override
            public void onDismiss() {
                binding.filterActFrg.setRotation(0);
                // Joined only to test for emptiness: it is empty only if neither a time nor an
                // industry is chosen.
                String filterResult = filterBean.getFilterTime() + filterBean.getFilterHy();
                binding.filterActFrg.setText(TextUtils.isEmpty(filterResult) ? "" : StringUtils.getString(R.string.act_frg_filter_has));
            }

            @Override
            public void show() {
                // While the popup is open the label is cleared and the arrow turned upside down;
                // onDismiss undoes both.
                binding.filterActFrg.setText("");
                binding.filterActFrg.setRotation(-180);
            }
        });

        binding.filterActFrg.setOnClickListener(v -> {
            // Nothing to filter until the presenter's data has arrived.
            if (filterBean == null) {
                return;
            }

            // The popup gets the filter as JSON, so its edits do not touch filterBean until
            // onFilter passes a bean back.
            filter
                    .setActFilterBean(PGson.getInstance().beanToString(filterBean))
                    .show(binding.tabActFrg, binding.vp2ActFrg.getHeight(), 0, SizeUtils.dp2px(1));
        });

    }

    @Override
    public void releaseBinding() {
        binding = null;
    }
}

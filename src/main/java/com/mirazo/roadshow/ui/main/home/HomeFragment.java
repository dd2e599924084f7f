/*
 * Home tab screen built as one vertical list. A single adapter is set up once in onViewCreated
 * with six renders in fixed order: menu, banner, title, activity grid, title, policy list. Each
 * onResume asks the presenter for activities, policies and banners. The presenter calls back into
 * the three setters, which push data into rows found by render type and per-type index. The policy
 * setter also appends or removes a trailing "more" row based on the total count, and a successful
 * return from a menu web page opens a roadshow dialog.
 */
package com.mirazo.roadshow.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.base.BaseConstant;
import com.mirazo.roadshow.base.BaseFragment;
import com.mirazo.roadshow.component.dialog.DialogUtils;
import com.mirazo.roadshow.component.render.RenderOpenMore;
import com.mirazo.roadshow.component.render.RenderTitleWithMore;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.databinding.FragmentHomeBinding;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.common.banner.BannerBean;
import com.mirazo.roadshow.ui.policy.PolicyActivity;
import com.mirazo.roadshow.ui.policy.PolicyBean;
import com.mirazo.roadshow.ui.policy.list.RenderPolicy;
import com.mirazo.roadshow.ui.search.SearchActivity;
import com.mirazo.roadshow.ui.webview.WebViewActivity;
import com.mirazo.roadshow.utils.StringUtils;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.V {
    FragmentHomeBinding binding;
    BaseRecyclerAdapter adapter;
    /**
     * Render type ids the adapter uses to find rows; the two title rows share TYPE_TITLE and the
     * setters tell them apart by index.
     */
    final int TYPE_TITLE = 1, TYPE_START = 2, TYPE_MENU = 2, TYPE_BANNER = 3, TYPE_CHOICE = 4, TYPE_POLICY = 5, TYPE_MORE = 6;

    public static HomeFragment newInstance() {
        HomeFragment f = new HomeFragment();
        Bundle data = new Bundle();
        f.setArguments(data);
        return f;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so all three sections are fetched again each
        // time the fragment resumes, for example after returning from a launched activity.
        mvpManager.getP().getChoiceAct();
        mvpManager.getP().getPolicy();
        mvpManager.getP().getBanner();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleHomeFrg.searchHomeFrg.setOnClickListener(v -> {
            SearchActivity.toMe(getActivity());
        });

        adapter = new BaseRecyclerAdapter();
        binding.recyclerHomeFrg.setLayoutManager(new LinearLayoutManager(getActivity()));
        // No item animator, so the in-place updates from the setters redraw without change
        // animations.
        binding.recyclerHomeFrg.setItemAnimator(null);
        binding.recyclerHomeFrg.setAdapter(adapter);
        // This order fixes both the row order on screen and the per-type indexes used later: the
        // first TYPE_TITLE (index 0) sits above the activity grid and the second (index 1) above
        // the policy list. Except for the menu, rows are built without data and filled in by the
        // setters.
        adapter.init(
                new RenderMenu(TYPE_MENU, "").setListener(new RenderMenu.OnMenuClickListener() {
                    @Override
                    public void onClickProject() {
                        WebViewActivity.ToMeData data = new WebViewActivity.ToMeData();
                        data.setTitle(StringUtils.getString(R.string.home_frg_menu_a));
                        data.setShareUrl(ApiConstant.API_BOOK_ROADSHOW_PROJECT);
                        // Only the opened link carries the stored user uuid as a query parameter;
                        // the share URL stays bare.
                        data.setLinkUrl(ApiConstant.API_BOOK_ROADSHOW_PROJECT + "?uuid=" + MyInfoSp.getInstance().getValue(MyInfoSp.KEY_MY_UUID));
                        data.setFinishUrl(BaseConstant.FINISH_URL);
                        // All three menu pages use request code 1. onActivityResult does not check
                        // the code, so any RESULT_OK coming back triggers the dialog.
                        WebViewActivity.toMe(HomeFragment.this, data, 1);
                    }
                    @Override
                    public void onClickAgency() {
                        WebViewActivity.ToMeData data = new WebViewActivity.ToMeData();
                        data.setTitle(StringUtils.getString(R.string.home_frg_menu_b));
                        data.setShareUrl(ApiConstant.API_BOOK_ROADSHOW_AGENCY);
                        data.setLinkUrl(ApiConstant.API_BOOK_ROADSHOW_AGENCY + "?uuid=" + MyInfoSp.getInstance().getValue(MyInfoSp.KEY_MY_UUID));
                        data.setFinishUrl(BaseConstant.FINISH_URL);
                        WebViewActivity.toMe(HomeFragment.this, data, 1);
                    }
                    @Override
                    public void onClickPerson() {
                        WebViewActivity.ToMeData data = new WebViewActivity.ToMeData();
                        data.setTitle(StringUtils.getString(R.string.home_frg_menu_c));
                        data.setShareUrl(ApiConstant.API_BOOK_ROADSHOW_PERSON);
                        data.setLinkUrl(ApiConstant.API_BOOK_ROADSHOW_PERSON + "?uuid=" + MyInfoSp.getInstance().getValue(MyInfoSp.KEY_MY_UUID));
                        data.setFinishUrl(BaseConstant.FINISH_URL);
                        WebViewActivity.toMe(HomeFragment.this, data, 1);
                    }
                }),
                new RenderBanner(TYPE_BANNER),
                new RenderTitleWithMore(TYPE_TITLE),
                new RenderChoice(TYPE_CHOICE),
                new RenderTitleWithMore(TYPE_TITLE),
                new RenderPolicy(TYPE_POLICY)
                );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, shows nothing.
        if (resultCode != Activity.RESULT_OK) return;
        DialogUtils.showRoadshow(getChildFragmentManager());
    }

    @Override
    public void setChoiceAct(ActBean data) {
        RenderTitleWithMore.Data titleData = new RenderTitleWithMore.Data("活动精选");
        titleData.setNameColor(BaseApp.getInstance().getColor(R.color.theme_color));
        // Position 0 is the title above the activity grid. data is null when the request failed.
        adapter.updateOne(TYPE_TITLE, titleData, 0);
        adapter.updateOne(TYPE_CHOICE, data, 0);
    }

    @Override
    public void setPolicy(PolicyBean data) {
        RenderTitleWithMore.Data titleData = new RenderTitleWithMore.Data("最新政策");
        titleData.setNameColor(BaseApp.getInstance().getColor(R.color.theme_color));
        // Index 1 is the second title row, the one above the policy list.
        adapter.updateOne(TYPE_TITLE, titleData, 1);
        // An empty list goes in as null: the section keeps its one item, which shows nothing, so a
        // later updateMore still finds it.
        adapter.updateMore(TYPE_POLICY, data.getList().isEmpty() ? null : data.getList(), 0);
        // The more row is only needed when the server total exceeds the page the presenter asked
        // for. With MAX_POLICY_NUM 5, a count of 12 keeps or adds the row, and a count of 5
        // removes it.
        if (data.getCount() <= HomePresenter.MAX_POLICY_NUM) {
            if (adapter.hasType(TYPE_MORE)) {
                // Removing the last item works because the more row is only ever appended at the
                // end, by addOne below.
                adapter.remove(adapter.getSize() - 1);
            }
            return;
        }
        // Prevents a second more row, since setPolicy runs again on every resume.
        if (adapter.hasType(TYPE_MORE)) return;

        RenderOpenMore.OpenMore more = new RenderOpenMore.OpenMore("查看更多", v -> {
            PolicyActivity.toMe(getActivity());
        });
        // Appended after the policy list; its click opens the full policy list screen.
        adapter.addOne(new RenderOpenMore(TYPE_MORE, more));
    }

    @Override
    public void setBanner(BannerBean data) {
        // Only reached with a non-empty list, because the presenter drops empty banner results; in
        // that case the previous banner stays.
        adapter.updateOne(TYPE_BANNER, data, 0);
    }

    @Override
    public void releaseBinding() {
        // Clears the only reference this fragment keeps to its inflated views; any later use of
        // binding would hit null.
        binding = null;
    }

}

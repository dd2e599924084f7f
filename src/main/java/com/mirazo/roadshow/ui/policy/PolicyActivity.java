/*
 * Shows policies as one tab and page per policy type. The title bar offers back and a search
 * button. refreshData asks PolicyPresenter for the types, and setType builds one RecyclerFragment
 * per type in a ViewPager2 with tabs. setType rebuilds the pager only when the type list differs
 * from the last one applied, and it swaps the page callback and tab mediator on each rebuild.
 */
package com.mirazo.roadshow.ui.policy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.belribex.lib.gson.PGson;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.base.BaseFragment;
import com.mirazo.roadshow.component.wp2.ViewPager2Adapter;
import com.mirazo.roadshow.databinding.ActivityPolicyListBinding;
import com.mirazo.roadshow.ui.common.recycler.RecyclerToMeBean;
import com.mirazo.roadshow.ui.common.recycler.fragment.RecyclerFragment;
import com.mirazo.roadshow.ui.policy.list.PolicyListPresenter;
import com.mirazo.roadshow.ui.policy.list.RenderPolicy;
import com.mirazo.roadshow.ui.policy.search.PolicySearchActivity;
import com.mirazo.roadshow.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 政策列表界面
 * </pre>
 */
public class PolicyActivity extends BaseActivity<PolicyPresenter> implements PolicyContract.V {
    ActivityPolicyListBinding binding;
    /**
     * Holds the JSON of the last type bean that built the pages. It starts empty, so the first
     * reply always builds them.
     */
    String lastType = "";
    PolicyTypeBean typeBean;
    List<BaseFragment> fragmentList;
    /**
     * Tracks the selected page through the page-change callback registered in setType.
     */
    int curPosition = 0;
    TabLayoutMediator tabLayoutMediator;
    ViewPager2.OnPageChangeCallback pageChangeCallback;

    public static void toMe(Context context) {
        context.startActivity(new Intent(context, PolicyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_policy_list);
    }

    @Override
    public void onInflateFinished(View view) {
        binding = ActivityPolicyListBinding.bind(view);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        binding.titlePolicyAct.backRightTwo.setOnClickListener(view -> finish());
        binding.titlePolicyAct.titleRightTwo.setText(StringUtils.getString(R.string.home_frg_menu_d));
        binding.titlePolicyAct.aRightTwo.setColorFilter(getColor(R.color.gray_333333));
        binding.titlePolicyAct.aRightTwo.setImageResource(R.drawable.ic_home_frg_search);
        binding.titlePolicyAct.aRightTwo.setOnClickListener(view -> PolicySearchActivity.toMe(this));
        // Loads the types right after the views are wired, so the first build needs no user
        // action.
        refreshData();
    }

    @Override
    public void refreshData() {
        mvpManager.getP().getType();
    }

    @Override
    public void setType(PolicyTypeBean typeBean) {
        // The bean is stored before the duplicate check, so the field always holds the latest
        // reply even when no rebuild follows.
        this.typeBean = typeBean;
        String json = PGson.getInstance().beanToString(typeBean);
        // The serialized bean is compared to skip rebuilding when a refresh returns the same
        // types.
        if (TextUtils.equals(json, lastType)) return;
        lastType = json;

        fragmentList = new ArrayList<>();
        // One page per type string, including the entry PolicyPresenter puts at index 0. Each page
        // gets its type as data and the render and presenter classes by name.
        for (int i = 0; i < this.typeBean.getType().size(); i++) {
            RecyclerToMeBean toMeBean = new RecyclerToMeBean();
            toMeBean.setData(this.typeBean.getType().get(i));
            toMeBean.setRenderClassName(RenderPolicy.class.getName());
            toMeBean.setPresenterClassName(PolicyListPresenter.class.getName());
            fragmentList.add(RecyclerFragment.newInstance(toMeBean));
        }
        binding.vp2PolicyAct.setAdapter(new ViewPager2Adapter(this, fragmentList));
        // One callback per pager: the one of the last build goes before the new one comes.
        if (pageChangeCallback != null) binding.vp2PolicyAct.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                curPosition = position;
            }
        };
        binding.vp2PolicyAct.registerOnPageChangeCallback(pageChangeCallback);

        // A mediator binds one adapter, so a new adapter detaches the last mediator and attaches a
        // new one.
        if (tabLayoutMediator != null) tabLayoutMediator.detach();
        // The two true flags are TabLayoutMediator's autoRefresh and smoothScroll. The tab text
        // comes from the same type list as the fragments, so tab i names page i.
        tabLayoutMediator = new TabLayoutMediator(
                binding.tabPolicyAct,
                binding.vp2PolicyAct,
                true,
                true,
                (tab, position) -> tab.setText(typeBean.getType().get(position)));
        tabLayoutMediator.attach();
    }
}

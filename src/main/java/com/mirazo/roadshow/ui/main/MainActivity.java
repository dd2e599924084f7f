/*
 * Main screen with three tabs (home, activities, my), held as fragments in a ViewPager2 with
 * swiping disabled, so pages change only through the radio buttons, the back press or the launch
 * intent. Each radio button's tag holds its page index. Button clicks use that tag for
 * setCurrentItem, and page changes use it to find the button to check. The starting tab comes from
 * the intent extra and is read again on onNewIntent. On inflation the screen also requests the
 * splash ad and caches it as JSON in SettingSp.
 */
package com.mirazo.roadshow.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.belribex.lib.gson.PGson;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.base.BaseFragment;
import com.mirazo.roadshow.component.wp2.ViewPager2Adapter;
import com.mirazo.roadshow.data.SettingSp;
import com.mirazo.roadshow.databinding.ActivityMainBinding;
import com.mirazo.roadshow.ui.common.banner.BannerBean;
import com.mirazo.roadshow.ui.common.banner.BannerContract;
import com.mirazo.roadshow.ui.common.banner.BannerPresenter;
import com.mirazo.roadshow.ui.main.act.ActFragment;
import com.mirazo.roadshow.ui.main.home.HomeFragment;
import com.mirazo.roadshow.ui.main.my.MyFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends BaseActivity {

    public static final int INDEX_HOME = 0;
    public static final int INDEX_ACT = 1;
    public static final int INDEX_MY = 2;


    public static void toMe(Context mContext, int position) {
        Intent intent = new Intent(mContext, MainActivity.class);
        // TO_ME_PARAMS_ONE carries the tab index. init falls back to INDEX_HOME when it is missing.
        intent.putExtra(TO_ME_PARAMS_ONE, position);
        mContext.startActivity(intent);
    }

    ActivityMainBinding binding;

    /**
     * Mirrors the page shown; it is written by button clicks, the page callback and init.
     */
    int curPosition = 0;
    ArrayList<BaseFragment> fragmentList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_main);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes init read the new intent's tab index instead of the one from the first
        // launch.
        setIntent(intent);
        init();
    }

    @Override
    public void onInflateFinished(View view) {
        binding = ActivityMainBinding.bind(view);
        setContentView(binding.getRoot());
        // setV comes before getSplashAd so the callback that receives the banner is in place when
        // the request is made.
        BannerPresenter bannerPresenter = new BannerPresenter();
        bannerPresenter.setV(new BannerContract.V() {
            @Override
            public void setData(BannerBean bean) {
                // Stores the splash ad as JSON under KEY_AD.
                SettingSp.getInstance().setValue(SettingSp.KEY_AD, PGson.getInstance().beanToString(bean));
            }
        });
        bannerPresenter.getSplashAd();
    }


    @Override
    public void onSetContentFinished() {
        init();
    }

    private void init() {
        curPosition = getIntent().getIntExtra(TO_ME_PARAMS_ONE, INDEX_HOME);
        initView();
    }

    private void initView() {
        // The list order must match INDEX_HOME, INDEX_ACT and INDEX_MY, because the button tags
        // are used directly as page positions.
        fragmentList = new ArrayList<>(Arrays.asList(HomeFragment.newInstance(), ActFragment.newInstance(), MyFragment.newInstance()));
        binding.rbHomeMainAct.setTag(INDEX_HOME);
        binding.rbActMainAct.setTag(INDEX_ACT);
        binding.rbMyMainAct.setTag(INDEX_MY);

        binding.rbHomeMainAct.setOnClickListener(rbClickListener);
        binding.rbActMainAct.setOnClickListener(rbClickListener);
        binding.rbMyMainAct.setOnClickListener(rbClickListener);

        binding.vp2MainAct.setAdapter(new ViewPager2Adapter(this).setFragmentList(fragmentList));
        binding.vp2MainAct.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                curPosition = position;
                // The autoboxed Integer tag matches by equals, so position 1 finds the button
                // tagged INDEX_ACT.
                RadioButton radioButton = binding.rgMainAct.findViewWithTag(curPosition);
                radioButton.setChecked(true);
            }
        });
        binding.vp2MainAct.setCurrentItem(curPosition);
        RadioButton radioButton = binding.rgMainAct.findViewWithTag(curPosition);
        radioButton.setChecked(true);
        // With swiping off, every page change goes through setCurrentItem from the buttons, the
        // back press or init.
        binding.vp2MainAct.setUserInputEnabled(false);
    }

    View.OnClickListener rbClickListener = v -> {
        curPosition = (int) v.getTag();
        // Passing false for smoothScroll jumps straight to the page without animating through the
        // pages in between.
        binding.vp2MainAct.setCurrentItem(curPosition, false);
    };

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * on the home tab never exits.
     */
    long lastBack = 0;

    @Override
    public void refreshData() {
    }


    @Override
    public void onBackPressed() {
        // Any tab after home returns to home first instead of counting toward exit.
        if (binding.vp2MainAct.getCurrentItem() > 0) {
            binding.vp2MainAct.setCurrentItem(INDEX_HOME);
        } else {
            if (!canFinish(lastBack)) {
                ToastManager.showShort(getString(R.string.main_finish_app));
                lastBack = System.currentTimeMillis();
            } else {
                finish();
            }
        }
    }

    /**
     * Returns true when the previous press was at most 1000 ms ago. With lastBack at 10000, a
     * press at 10800 gives 800 and exits. A press at 11500 gives 1500, so the toast shows again
     * and lastBack moves to 11500.
     */
    public static boolean canFinish(long lastBack) {
        long curTime = System.currentTimeMillis();
        return (curTime - lastBack <= 1000);
    }
}

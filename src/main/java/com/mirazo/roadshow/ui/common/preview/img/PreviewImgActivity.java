/*
 * Full-screen image viewer. toMe checks the source list and starts the activity with it as an
 * extra, and onCreate reads it back, hands the whole list to one PreviewImgRender in a ViewPager2,
 * and jumps to the requested page. toMeBean is state shared by both steps: the page callback
 * writes the selected position into index, and resetCount reads index and the list size to show a
 * one-based "current/total" counter.
 */
package com.mirazo.roadshow.ui.common.preview.img;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * description : 预览
 */
public class PreviewImgActivity extends BaseActivity {

    /**
     * Carries the image sources and the page to open first. It is Serializable so it can travel as
     * the TO_ME_PARAMS_ONE intent extra.
     */
    public static class ToMeBean implements Serializable {
        public List<String> data;
        public int index;
    }

    ToMeBean toMeBean;
    BaseRecyclerAdapter adapter;

    ViewPager2 img_vp_preview;

    AppCompatTextView count_preview;

    /**
     * Returns without starting anything when the bean or its list is null or empty, or when the
     * list holds a single empty string. A list with several entries goes through even if some of
     * them are empty.
     */
    public static void toMe(Context context, ToMeBean bean) {
        if (bean == null || bean.data == null || bean.data.size() == 0) {
            return;
        }
        if (bean.data.size() == 1 && TextUtils.isEmpty(bean.data.get(0))) {
            return;
        }
        Intent intent = new Intent(context, PreviewImgActivity.class);
        intent.putExtra(TO_ME_PARAMS_ONE, bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setImmersive(false);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.black)
                .init();
        setContentView(R.layout.activity_preview_img);
        toMeBean = (ToMeBean) getIntent().getSerializableExtra(TO_ME_PARAMS_ONE);
        findViewById(R.id.back_preview).setOnClickListener(v -> finish());
        img_vp_preview = findViewById(R.id.img_vp_preview);
        count_preview = findViewById(R.id.count_preview);
        img_vp_preview.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeping index in step with the pager lets resetCount take the position from the
                // bean.
                toMeBean.index = position;
                resetCount();
            }
        });
        adapter = new BaseRecyclerAdapter();
        img_vp_preview.setAdapter(adapter);
        adapter.addMore(new PreviewImgRender(1, toMeBean.data));

        // Passing false jumps straight to the page instead of scrolling through the pages before
        // it.
        img_vp_preview.setCurrentItem(toMeBean.index, false);

        // Called directly so the counter is set for the starting page without relying on the page
        // callback.
        resetCount();

    }

    private void resetCount() {
        // index is zero-based, so index 2 of five images shows 3/5.
        count_preview.setText(String.format(Locale.CHINESE, "%d/%d", toMeBean.index + 1, toMeBean.data.size()));
    }

    @Override
    public void onInflateFinished(View parentView) {

    }

    @Override
    public void onSetContentFinished() {

    }

    @Override
    public void refreshData() {

    }
}

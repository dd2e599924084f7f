/*
 * Renders the home banner row. Each time the row is bound, it builds a new image adapter from the
 * banner list, attaches it to the Banner widget and styles a rectangle page indicator. Each page
 * loads its image through ShowImg and, when tapped, passes that page's entry to
 * BannerPresenter.reduceClick.
 */
package com.mirazo.roadshow.ui.main.home;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.belribex.lib.util.SizeUtils;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.ui.common.banner.BannerBean;
import com.mirazo.roadshow.ui.common.banner.BannerPresenter;
import com.mirazo.roadshow.utils.ShowImg;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

public class RenderBanner extends BaseRender<BannerBean> {
    @Override
    protected int initLayoutId() {
        return R.layout.render_home_frg_banner;
    }

    public RenderBanner() {
    }

    public RenderBanner(int type) {
        super(type);
    }

    public RenderBanner(int type, Object data) {
        super(type, data);
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, BannerBean item) {
        Banner banner = holder.getView(R.id.banner_home_frg);
        // A fresh adapter on every bind, so a new banner list fully replaces the old pages. item
        // needs a list here; HomePresenter only forwards non-empty ones.
        BannerImageAdapter<BannerBean.ListBean> bnAdapter = new BannerImageAdapter<BannerBean.ListBean>(item.getList()) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean.ListBean data, int position, int size) {
                ShowImg.showBanner(data.getBanner_img(), holder.imageView);
                holder.imageView.setOnClickListener(v -> {
                    BannerPresenter.reduceClick(data);
                });
            }
        };
        banner.setAdapter(bnAdapter);
        banner.setIndicator(new RectangleIndicator(BaseApp.getInstance()));
        // Indicator sizes are given in dp and converted to pixels. The selected page shows as a
        // 13dp-wide bar and the others as 3dp-wide marks, all 3dp high and spaced 5dp apart.
        banner.getIndicatorConfig().setSelectedColor(BaseApp.getInstance().getColor(R.color.white_f8f8f8));
        banner.getIndicatorConfig().setSelectedWidth(SizeUtils.dp2px(13));
        banner.getIndicatorConfig().setHeight(SizeUtils.dp2px(3));
        banner.getIndicatorConfig().setNormalWidth(SizeUtils.dp2px(3));
        banner.getIndicatorConfig().setIndicatorSpace(SizeUtils.dp2px(5));
        banner.getIndicatorConfig().setRadius(SizeUtils.dp2px(5));
    }
}

/*
 * Binds one activity record to a recycler row. The render supplies its layout id, and onRender
 * fills a logo image, the name, a start-time-plus-city line and the first sponsor's name and icon.
 * It then makes the whole row open the activity's detail screen by the record's id. The three
 * constructors only pass the optional type and render data up to BaseRender.
 */
package com.mirazo.roadshow.ui.main.home.choice;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.act.ActDetailActivity;
import com.mirazo.roadshow.ui.act.ActUtils;
import com.mirazo.roadshow.utils.ShowImg;

/**
 * 精选item
 */
public class RenderChoiceItem extends BaseRender<ActBean.DetailBean> {

    @Override
    protected int initLayoutId() {
        return R.layout.render_choice_item;
    }

    public RenderChoiceItem() {
    }

    public RenderChoiceItem(int type) {
        super(type);
    }

    public RenderChoiceItem(int type, Object renderData) {
        super(type, renderData);
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, ActBean.DetailBean data) {
        AppCompatImageView img = holder.getView(R.id.img_choice_item);
        AppCompatTextView name = holder.getView(R.id.name_choice_item);
        // Shows the start time joined with the city.
        AppCompatTextView timeAddress = holder.getView(R.id.time_choice_item);
        AppCompatTextView host = holder.getView(R.id.host_choice_item);
        AppCompatImageView icon = holder.getView(R.id.icon_choice_item);

        ShowImg.showActListLogo(data.getLogo(), img);
        name.setText(data.getName());
        timeAddress.setText(ActUtils.getTimeAddress(data.getStart_time(), data.getCity()));

        // Only the first sponsor is shown. A null or empty list clears both the text and the icon,
        // so a recycled row does not keep the previous item's sponsor.
        if (data.getSponsor() != null && data.getSponsor().size() > 0) {
            host.setText(data.getSponsor().get(0).getSponsor_name());
            ShowImg.showSponsor(data.getSponsor().get(0).getSponsor_icon(), icon);
        } else {
            host.setText("");
            icon.setImageBitmap(null);
        }

        // The listener is set again on every bind, so a click always carries this row's activity
        // id. The detail screen is started from the current activity held by the app's manager,
        // not from the row's own context.
        holder.itemView.setOnClickListener(view -> {
            ActDetailActivity.toMe(BaseApp.getInstance().getVManager().getCurActivity(), data.getActivity_id());
        });
    }
}

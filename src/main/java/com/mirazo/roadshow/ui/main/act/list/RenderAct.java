/*
 * Binds one activity to a list row: name, logo, time range, address and sponsor. A tap opens the
 * detail screen. Rows are recycled, so every field, and the sponsor line's visibility, is set
 * again on each bind.
 */
package com.mirazo.roadshow.ui.main.act.list;

import android.text.TextUtils;
import android.view.View;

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

public class RenderAct extends BaseRender<ActBean.DetailBean> {

    public RenderAct() {
    }

    public RenderAct(int type) {
        super(type);
    }

    public RenderAct(int type, Object data) {
        super(type, data);
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, ActBean.DetailBean data) {

        AppCompatTextView tvName = holder.getView(R.id.name_act_frg);
        AppCompatImageView ivIcon = holder.getView(R.id.icon_act_frg);
        AppCompatTextView tvTime = holder.getView(R.id.tv_time_act_frg);
        AppCompatTextView tvLoc = holder.getView(R.id.tv_location_act_frg);
        AppCompatTextView tvPerson = holder.getView(R.id.tv_person_act_frg);
        tvName.setText(data.getName());
        ShowImg.showActListLogo(data.getLogo(), ivIcon);
        tvTime.setText(ActUtils.getActTimeHasEnd(data.getStart_time(), data.getEnd_time()));
        tvLoc.setText(data.getAddress());

        // The first entry of the sponsor list wins; with no list, the plain sponsor name is used,
        // and with neither the line is hidden.
        if (data.getSponsor() == null || data.getSponsor().size() == 0) {
            if (TextUtils.isEmpty(data.getSponsor_name())) {
                tvPerson.setVisibility(View.GONE);
            } else {
                // Set to visible again because a recycled row may have been hidden by an earlier
                // bind.
                tvPerson.setVisibility(View.VISIBLE);
                tvPerson.setText(data.getSponsor_name());
            }
        } else {
            tvPerson.setVisibility(View.VISIBLE);
            tvPerson.setText(data.getSponsor().get(0).getSponsor_name());
        }


        holder.itemView.setOnClickListener(view -> {
            // Uses activity_id when present and falls back to id when it is empty.
            String actId = TextUtils.isEmpty(data.getActivity_id()) ? data.getId() : data.getActivity_id();
            // The detail screen starts from the app's current activity, not from the row view's
            // context.
            ActDetailActivity.toMe(BaseApp.getInstance().getVManager().getCurActivity(), actId);
        });
    }

    /**
     * 如果layoutId为0就必须重写
     */
    @Override
    protected int initLayoutId() {
        return R.layout.render_act_frg;
    }
}

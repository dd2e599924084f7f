/*
 * Renders the sponsor header row at the top of the sponsor detail list and handles its follow
 * button. onRender fills the row through ActUtils.showHostDetail. A click on the fork view sends a
 * focus request for this sponsor through a new FocusPresenter. When that request succeeds, the
 * bean's focus flag is flipped, the row is redrawn and the bean is published through
 * ReceiveChangeUtils.
 */
package com.mirazo.roadshow.ui.sponsor.detail;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.act.ActUtils;
import com.mirazo.roadshow.ui.common.focus.FocusContract;
import com.mirazo.roadshow.ui.common.focus.FocusPresenter;
import com.mirazo.roadshow.utils.ReceiveChangeUtils;

public class RenderSponsorDetailTop extends BaseRender<ActBean.DetailBean.SponsorBean> {

    public RenderSponsorDetailTop() {}

    /**
     * type is the adapter view type for this row; SponsorDetailActivity passes TYPE_DETAIL so that
     * adapter.hasType can find the header later.
     */
    public RenderSponsorDetailTop(int type) {
        super(type);
    }

    public RenderSponsorDetailTop(int type, Object data) {
        super(type, data);
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder helper, ActBean.DetailBean.SponsorBean itemData) {
        AppCompatImageView logo = helper.getView(R.id.logo_top_host_detail);
        AppCompatTextView name = helper.getView(R.id.name_top_host_detail);
        AppCompatTextView num = helper.getView(R.id.num_top_host_detail);
        AppCompatTextView fork = helper.getView(R.id.fork_top_host_detail);
        ActUtils.showHostDetail(itemData, logo, name, fork, helper.getView(R.id.describe_top_host_detail), num);
        fork.setOnClickListener(v -> {
            FocusPresenter p = new FocusPresenter();
            p.setTicket(itemData.getSponsor_id());
            p.setV((FocusContract.V) isSuccess -> {
                // A failed request returns here, so the shown focus state changes only after the
                // server call succeeds.
                if (!isSuccess) return;
                itemData.setIs_focus(itemData.changeFocus());
                // The position is read when the callback runs rather than when the click happened.
                adapter.notifyItemChanged(helper.getAdapterPosition());
                // Tells other screens watching ReceiveChangeUtils that this sponsor's focus state changed.
                ReceiveChangeUtils.getInstance().publishChange(itemData);
            });
            // The requested state comes from changeFocus(); in this code the bean is updated only
            // in the success callback above.
            p.focusSponsor(itemData.changeFocus());
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.render_host_detail_top;
    }
}

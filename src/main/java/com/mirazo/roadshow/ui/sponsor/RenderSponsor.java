/*
 * Binds one sponsor row. ActUtils fills the logo, name, follow button, description and count from
 * the sponsor bean. The follow button toggles following through a FocusPresenter, and a tap on the
 * row opens the sponsor detail screen. Both paths change the bean's follow flag in place and then
 * call notifyItemChanged, so the rebind redraws the row from the updated bean.
 */
package com.mirazo.roadshow.ui.sponsor;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.act.ActUtils;
import com.mirazo.roadshow.ui.common.focus.FocusContract;
import com.mirazo.roadshow.ui.common.focus.FocusPresenter;
import com.mirazo.roadshow.ui.sponsor.detail.SponsorDetailActivity;
import com.mirazo.roadshow.utils.ReceiveChangeUtils;

import java.util.Observable;
import java.util.Observer;

public class RenderSponsor extends BaseRender<ActBean.DetailBean.SponsorBean> {

    public RenderSponsor() {

    }

    public RenderSponsor(int type) {
        super(type);
    }

    public RenderSponsor(int type, Object data) {
        super(type, data);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.render_act_detail_host;
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, ActBean.DetailBean.SponsorBean item) {
        AppCompatImageView logo = holder.getView(R.id.logo_act_detail_host);
        AppCompatTextView name = holder.getView(R.id.name_act_detail_host);
        AppCompatTextView focus = holder.getView(R.id.fork_act_detail_host);
        AppCompatTextView use = holder.getView(R.id.describe_act_detail_host);
        AppCompatTextView num = holder.getView(R.id.num_act_detail_host);

        ActUtils.showHostDetail(item, logo, name, focus, use, num);

        // Each tap creates a new presenter, with the sponsor id as its ticket. The value from
        // changeFocus() is sent in the request. Only when the result is true is that same value,
        // still computed from the unchanged bean, stored back, so a failed request leaves the
        // button as it was.
        focus.setOnClickListener(v -> {
            FocusPresenter focusPresenter = new FocusPresenter();
            focusPresenter.setTicket(item.getSponsor_id());
            focusPresenter.setV((FocusContract.V) result -> {
                if (!result) return;
                item.setIs_focus(item.changeFocus());
                // The position is read when the callback fires rather than at bind time, so the
                // refresh targets wherever this holder sits in the list then.
                adapter.notifyItemChanged(holder.getAdapterPosition());
            });
            focusPresenter.focusSponsor(item.changeFocus());
        });

        // Opens the sponsor detail and registers an observer. A later ReceiveChangeUtils
        // notification hands on the sponsor whose follow state changed; when it is this item's
        // sponsor in another state, this item's state flips and its row is rebound.
        holder.itemView.setOnClickListener(v -> {
            SponsorDetailActivity.toMe(BaseApp.getInstance().getVManager().getCurActivity(), item);
            ReceiveChangeUtils.getInstance().addObserver(new Observer() {
                @Override
                public void update(Observable o, Object arg) {
                    // Unchecked cast: every notification on this observable has to carry a
                    // SponsorBean, or this throws.
                    ActBean.DetailBean.SponsorBean changed = (ActBean.DetailBean.SponsorBean) arg;
                    // Example: for the same id with changed.isFocus() true and item.isFocus()
                    // false, the check passes, so the item flips and its row redraws. A different
                    // id, or the same id in the same state, returns without a redundant rebind.
                    if (!TextUtils.equals(changed.getSponsor_id(), item.getSponsor_id()) || changed.isFocus() == item.isFocus()) return;
                    item.setIs_focus(item.changeFocus());
                    adapter.notifyItemChanged(holder.getAdapterPosition());
                }
            });
        });
    }
}

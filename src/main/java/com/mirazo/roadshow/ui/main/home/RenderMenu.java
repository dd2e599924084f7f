/*
 * Renders the home menu row of five buttons, binding one click handler to all five and routing by
 * view id. The first three stop when MyInfoSp.needLogin() reports true; otherwise they hand off to
 * the OnMenuClickListener set by the fragment, which opens the matching web page. The last two
 * open the policy list and sponsor list screens directly, with no login check.
 */
package com.mirazo.roadshow.ui.main.home;

import android.view.View;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.ui.policy.PolicyActivity;
import com.mirazo.roadshow.ui.sponsor.SponsorListActivity;

public class RenderMenu extends BaseRender<String> implements View.OnClickListener {
    OnMenuClickListener listener;

    /**
     * Returns this so the fragment can chain it onto the constructor inside adapter.init.
     */
    public RenderMenu setListener(OnMenuClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.render_home_frg_menu;
    }

    public RenderMenu() {
    }

    public RenderMenu(int type) {
        super(type);
    }

    public RenderMenu(int type, Object data) {
        super(type, data);
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, String item) {
        // The String item is unused; the row only wires clicks, and rebinding just sets the same
        // listener again.
        holder.getView(R.id.a_menu_home_frg).setOnClickListener(this);
        holder.getView(R.id.b_menu_home_frg).setOnClickListener(this);
        holder.getView(R.id.c_menu_home_frg).setOnClickListener(this);
        holder.getView(R.id.d_menu_home_frg).setOnClickListener(this);
        holder.getView(R.id.e_menu_home_frg).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.a_menu_home_frg == v.getId()) {
            // When needLogin reports true, the click goes no further.
            if (MyInfoSp.getInstance().needLogin()) return;
            // Without a listener, the first three buttons do nothing.
            if (listener == null) return;
            listener.onClickProject();
            return;
        } else if (R.id.b_menu_home_frg == v.getId()) {
            if (MyInfoSp.getInstance().needLogin()) return;
            if (listener == null) return;
            listener.onClickAgency();
            return;
        } else if (R.id.c_menu_home_frg == v.getId()) {
            if (MyInfoSp.getInstance().needLogin()) return;
            if (listener == null) return;
            listener.onClickPerson();
            return;
        } else if (R.id.d_menu_home_frg == v.getId()) {
            // Uses the current activity from the app's view manager, because this render holds no
            // context of its own.
            PolicyActivity.toMe(BaseApp.getInstance().getVManager().getCurActivity());
            return;
        } else if (R.id.e_menu_home_frg == v.getId()) {
            SponsorListActivity.toMe(BaseApp.getInstance().getVManager().getCurActivity());
        }
    }

    public interface OnMenuClickListener {
        void onClickProject();
        void onClickAgency();
        void onClickPerson();
    }

}

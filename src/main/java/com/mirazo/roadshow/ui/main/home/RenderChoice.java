/*
 * Renders the featured-activities row by nesting a two-column grid list inside the home list.
 */
package com.mirazo.roadshow.ui.main.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.belribex.lib.recycler.MyGridItemDecoration;
import com.belribex.lib.util.SizeUtils;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.main.home.choice.RenderChoiceItem;

public class RenderChoice extends BaseRender<ActBean> {
    @Override
    protected int initLayoutId() {
        return R.layout.render_home_frg_choice;
    }

    public RenderChoice() {
    }

    public RenderChoice(int type) {
        super(type);
    }

    public RenderChoice(int type, Object data) {
        super(type, data);
    }

    /**
     * Inner adapter kept on the render, not the holder; once it exists, the grid counts as set up.
     */
    BaseRecyclerAdapter adapter;
    @Override
    public void onRender(BaseRecyclerAdapter outerAdapter, BaseViewHolder holder, ActBean item) {
        RecyclerView recycler = holder.getView(R.id.choice_home_frg);
        // The first bind sets up the grid (two columns, 11dp gaps both ways) and adds the item
        // render with type 1. Later binds only swap its list through updateMore, so the item
        // decoration is never added twice and the gaps do not stack.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter();
            recycler.setLayoutManager(new GridLayoutManager(BaseApp.getInstance().getVManager().getCurActivity(), 2));
            recycler.addItemDecoration(new MyGridItemDecoration(2, SizeUtils.dp2px(11), SizeUtils.dp2px(11)));
            recycler.setItemAnimator(null);
            recycler.setAdapter(adapter);
            adapter.addMore(new RenderChoiceItem(1, item.getList()));
            return;
        }
        adapter.updateMore(1, item.getList(), 0);
    }
}

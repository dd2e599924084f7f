/*
 * Shows the whole search history as one row that holds a nested list. Each bind builds a fresh
 * flexbox-laid-out adapter and gives it a SearchHistoryItemRender carrying the history strings and
 * this render's click listener. The listener must therefore be set before binding, because it is
 * copied into the child render at that point.
 */
package com.mirazo.roadshow.ui.search.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mirazo.roadshow.R;

import java.util.List;

public class SearchHistoryRender extends BaseRender<List<String>> {
    /**
     * Replaced on every onRender call, so it only refers to the nested adapter from the latest
     * bind.
     */
    BaseRecyclerAdapter shAdapter;

    private View.OnClickListener listener;

    public SearchHistoryRender(int type) {
        super(type);
    }

    public SearchHistoryRender(int type, Object data) {
        super(type, data);
    }

    public SearchHistoryRender setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.render_search_history;
    }


    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, List<String> item) {
        RecyclerView rv = holder.getView(R.id.recycler_search_history);
        rv.setItemAnimator(null);
        // With a flexbox manager, the history entries flow along a line and wrap to the next one
        // instead of stacking in a single column.
        rv.setLayoutManager(new FlexboxLayoutManager(holder.itemView.getContext()));
        rv.setAdapter(shAdapter = new BaseRecyclerAdapter());
        shAdapter
                .addMore(new SearchHistoryItemRender(1, item).setListener(listener));
    }
}

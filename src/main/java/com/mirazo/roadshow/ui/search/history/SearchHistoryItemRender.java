/*
 * Binds one search-history string to the text view in its row and attaches the click listener
 * given through setListener, so every history entry reports taps to that single listener.
 */
package com.mirazo.roadshow.ui.search.history;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.mirazo.roadshow.R;

public class SearchHistoryItemRender extends BaseRender<String> {
    private View.OnClickListener listener;

    public SearchHistoryItemRender(int type, Object data) {
        super(type, data);
    }

    /**
     * Returns this so it can be chained onto the constructor, as SearchHistoryRender does; the
     * field is read at bind time, so it must be set before the row is rendered.
     */
    public SearchHistoryItemRender setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.render_search_history_item;
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, String item) {
        AppCompatTextView v = holder.getView(R.id.tv_search_history_item);
        v.setText(item);
        // If no listener was set, this passes null and the text gets no click handler.
        v.setOnClickListener(listener);
    }
}

/*
 * Renders one clickable text row whose title and click handler both come from an OpenMore holder,
 * so the screen that adds the row decides what the click does.
 */
package com.mirazo.roadshow.component.render;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.mirazo.roadshow.R;

public class RenderOpenMore extends BaseRender<RenderOpenMore.OpenMore> {
    public RenderOpenMore() {
    }

    public RenderOpenMore(int type) {
        super(type);
    }

    public RenderOpenMore(int type, Object data) {
        super(type, data);
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, OpenMore data) {
        AppCompatTextView t = holder.getView(R.id.title_open_more);
        t.setText(data.name);
        // Setting the listener on every bind replaces the one a recycled holder kept from its
        // previous item; a null listener clears it.
        t.setOnClickListener(data.listener);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.render_open_more;
    }

    public static class OpenMore {
        public String name;
        public View.OnClickListener listener;

        public OpenMore(String name, View.OnClickListener listener) {
            this.name = name;
            this.listener = listener;
        }
    }
}

/*
 * Empty-state row that shows the common empty icon above the text it is given, and draws nothing
 * when that text is null or empty.
 */
package com.mirazo.roadshow.ui.common.recycler;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.mirazo.roadshow.R;

public class RecyclerEmptyRender extends BaseRender<String> {


    /**
     * RecyclerActivity uses this constructor when the bean names no empty class, and afterwards
     * sets type 0 and the tip text itself.
     */
    public RecyclerEmptyRender() {
        super();
    }

    public RecyclerEmptyRender(int type) {
        super(type);
    }

    public RecyclerEmptyRender(int type, Object data) {
        super(type, data);
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        AppCompatImageView iv_empty_search = holder.getView(R.id.iv_empty_search);
        AppCompatTextView tv_empty_search = holder.getView(R.id.tv_empty_search);
        iv_empty_search.setImageResource(R.drawable.ic_common_empty);
        tv_empty_search.setText(data);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.render_recycler_empty;
    }
}

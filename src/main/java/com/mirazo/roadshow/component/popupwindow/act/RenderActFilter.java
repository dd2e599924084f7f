/*
 * Draws one filter option as a single-line text cell whose text color and background follow its
 * checked flag. Taps go to an onItemClickListener, which the owning popup uses to change the
 * selection.
 */
package com.mirazo.roadshow.component.popupwindow.act;

import android.text.TextUtils;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.belribex.lib.util.SizeUtils;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.ui.main.act.ActFilterBean;

public class RenderActFilter extends BaseRender<ActFilterBean.TypeBean> {

    onItemClickListener listener;

    public RenderActFilter() {
    }

    public RenderActFilter(int type) {
        super(type);
    }

    public RenderActFilter(int type, Object data) {
        super(type, data);
    }


    public RenderActFilter setListener(onItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.render_act_frg_filter_item;
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, ActFilterBean.TypeBean data) {
        AppCompatTextView tv_name = holder.getView(R.id.name_act_frg_filter_item);
        // An option without a name shows its time value instead.
        tv_name.setText(TextUtils.isEmpty(data.getName()) ? data.getTime() : data.getName());
        tv_name.setTextColor(data.isChecked() ? BaseApp.getInstance().getColor(R.color.white) : BaseApp.getInstance().getColor(R.color.gray_666666));
        tv_name.setBackgroundResource(data.isChecked() ? R.drawable.shape_1_s_theme : R.drawable.shape_1_dddddd);
        tv_name.setMaxLines(1);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(tv_name, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // The text shrinks in 1px steps from 13sp down to 4sp, so long labels stay on one line
        // inside a narrow grid cell.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv_name, SizeUtils.sp2px(4), SizeUtils.sp2px(13), 1, TypedValue.COMPLEX_UNIT_PX);
        tv_name.setOnClickListener(v -> {
            if (listener == null) return;
            // The position is read from the holder when tapped rather than captured at bind time,
            // so it follows later moves of the row; it can be RecyclerView.NO_POSITION.
            listener.clickItem(data, holder.getAdapterPosition());
        });
    }

    public interface onItemClickListener {
        void clickItem(ActFilterBean.TypeBean data, int position);
    }

}

/*
 * Row for the user's registered activities. It reuses RenderAct's binding for the shared fields
 * but with its own layout. It then adds a line with a bold label followed by the registrant's name
 * and phone, plus a status text built from the booking status and the join status.
 */
package com.mirazo.roadshow.ui.main.my.book;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseViewHolder;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.act.ActUtils;
import com.mirazo.roadshow.ui.main.act.list.RenderAct;
import com.mirazo.roadshow.utils.StringUtils;

public class RenderMyBookAct extends RenderAct {

    @Override
    protected int initLayoutId() {
        return R.layout.render_my_book_act;
    }

    public RenderMyBookAct() {
    }

    public RenderMyBookAct(int type) {
        super(type);
    }

    public RenderMyBookAct(int type, Object renderData) {
        super(type, renderData);
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, ActBean.DetailBean data) {
        // The parent fills the common fields from this layout, so the layout must contain the
        // views the parent reads.
        super.onRender(adapter, holder, data);
        AppCompatTextView phone = holder.getView(R.id.phone_my_book_act);
        AppCompatTextView status = holder.getView(R.id.status_my_book_act);

        String prefix = StringUtils.getString(R.string.act_detail_book_t);
        // Only the prefix is bold. For example, with a 4-character prefix the span covers indices
        // 0 to 4, and the name and phone after it stay in normal weight.
        String raw = prefix + StringUtils.getAppendENSpaceStr2(data.getPerson_name(), data.getPhone());

        SpannableString styledText = new SpannableString(raw);
        styledText.setSpan(
                new StyleSpan(Typeface.BOLD),  // Span to add
                0,                             // Start of the span (inclusive)
                prefix.length(),                    // End of the span (exclusive)
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phone.setText(styledText);

        // The shown status depends on both the booking status and the join status, combined by
        // ActUtils.
        status.setText(ActUtils.getBookStatus(data.getStatus(),data.getJoin_status()));
    }
}

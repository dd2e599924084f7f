/*
 * Binds one DetailBean to a list row: the product name, lunci and track tags hidden when empty,
 * yewu text, plan_lunci and valuations_money lines with the value in theme colour, and the entry's
 * review records. With two or more records the row shows either the first record or all of them,
 * depending on the entry's commonUp flag. Tapping the expand control flips that flag and asks the
 * adapter to rebind the row, so the expanded state lives in the bean and survives rebinding.
 * Tapping the detail text opens the detail screen for the entry's roadshow_id.
 */
package com.mirazo.roadshow.ui.main.my.roadshow;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.belribex.lib.util.SizeUtils;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.ui.main.my.roadshow.detail.RoadShowDetailActivity;
import com.mirazo.roadshow.utils.StringUtils;

public class MyRoadshowRender extends BaseRender<MyRoadshowBean.DetailBean> {
    public MyRoadshowRender() {
    }

    public MyRoadshowRender(int type) {
        super(type);
    }

    public MyRoadshowRender(int type, Object data) {
        super(type, data);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.render_my_roadshow;
    }

    /**
     * Runs on every bind, including the rebind after notifyItemChanged, so each view's state is
     * set afresh here rather than carried over from a previous entry.
     */
    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, MyRoadshowBean.DetailBean detail) {
        AppCompatTextView product = holder.getView(R.id.name_my_roadshow);
        AppCompatTextView lunci = holder.getView(R.id.lc_my_roadshow);
        AppCompatTextView track = holder.getView(R.id.yw_my_roadshow);
        AppCompatTextView yewu = holder.getView(R.id.describe_my_roadshow);
        AppCompatTextView plan_lunci = holder.getView(R.id.rz_my_roadshow);
        AppCompatTextView valuations_money = holder.getView(R.id.gz_my_roadshow);
        AppCompatTextView detail_text = holder.getView(R.id.detail_my_roadshow);
        LinearLayout review_records = holder.getView(R.id.status_my_roadshow);
        AppCompatTextView expand = holder.getView(R.id.open_my_roadshow);

        product.setText(detail.getProduct());
        // Visibility is set both ways on every bind so that a reused holder does not keep a tag
        // hidden or shown for an earlier entry.
        lunci.setVisibility(TextUtils.isEmpty(detail.getLunci()) ? View.GONE : View.VISIBLE);
        lunci.setText(detail.getLunci());
        track.setVisibility(TextUtils.isEmpty(detail.getTrack()) ? View.GONE : View.VISIBLE);
        track.setText(detail.getTrack());
        yewu.setText(detail.getYewu());
        // The label is always appended; the value follows only when non-empty, so an entry without
        // plan_lunci shows just the label in its default colour.
        ssb = new SpannableStringBuilder();
        ssb.append(StringUtils.getString(R.string.roadshow_detail_rz));
        if (!TextUtils.isEmpty(detail.getPlan_lunci())) {
            ssb.append(detail.getPlan_lunci(), new ForegroundColorSpan(BaseApp.getInstance().getColor(R.color.theme_color)), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        plan_lunci.setText(ssb);

        ssb1 = new SpannableStringBuilder();
        ssb1.append(StringUtils.getString(R.string.roadshow_detail_gz));
        if (!TextUtils.isEmpty(detail.getValuations_money())) {
            // Example: valuations_money "500" becomes "500" followed by the common_dollar string,
            // the whole value in theme colour after the plain gz label.
            ssb1.append(detail.getValuations_money() + StringUtils.getString(R.string.common_dollar),
                    new ForegroundColorSpan(BaseApp.getInstance().getColor(R.color.theme_color)), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        valuations_money.setText(ssb1);
        // Clears the record lines from a previous bind before adding new ones; otherwise lines
        // would pile up on each rebind of a reused holder.
        review_records.removeAllViews();
        if (detail.getReviewrecords() != null && detail.getReviewrecords().size() > 0) {
            // A single record is shown directly and needs no expand control.
            if (detail.getReviewrecords().size() == 1) {
                review_records.addView(getOne(detail.getReviewrecords().get(0).getReview_time(), detail.getReviewrecords().get(0).getNotes()));
                expand.setVisibility(View.GONE);
            } else {
                expand.setVisibility(View.VISIBLE);
                // Expanded: every record is listed and the control offers to collapse.
                if (detail.commonUp) {
                    expand.setText(StringUtils.getString(R.string.common_up));
                    Drawable drawable = BaseApp.getInstance().getDrawable(R.drawable.ic_common_up);
                    // Bounds are set explicitly because setCompoundDrawables draws nothing for a
                    // drawable without bounds; here the icon is 10dp wide by 5.6dp high.
                    drawable.setBounds(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(5.6f));
                    expand.setCompoundDrawables(null, null, drawable, null);
                    for (int i = 0; i < detail.getReviewrecords().size(); i++) {
                        review_records.addView(getOne(detail.getReviewrecords().get(i).getReview_time(), detail.getReviewrecords().get(i).getNotes()));
                    }
                    expand.setOnClickListener(v -> {
                        detail.commonUp = false;
                        // The adapter calls onRender again with the flipped flag; the position is
                        // read at click time so it matches the row's current place in the list.
                        adapter.notifyItemChanged(holder.getAdapterPosition());
                    });
                } else {
                    // Collapsed: only the first record is shown, so an entry with 3 records shows
                    // one line and the control offers to expand.
                    expand.setText(StringUtils.getString(R.string.common_down));
                    Drawable drawable = BaseApp.getInstance().getDrawable(R.drawable.ic_common_down);
                    drawable.setBounds(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(5.6f));
                    expand.setCompoundDrawables(null, null, drawable, null);
                    review_records.addView(getOne(detail.getReviewrecords().get(0).getReview_time(), detail.getReviewrecords().get(0).getNotes()));
                    expand.setOnClickListener(v -> {
                        detail.commonUp = true;
                        adapter.notifyItemChanged(holder.getAdapterPosition());
                    });
                }
            }
        } else {
            // No records: the control is hidden and the cleared container stays empty.
            expand.setVisibility(View.GONE);
        }
        detail_text.setOnClickListener(v -> {
            // The detail screen is opened from the current activity rather than from the row
            // view's context.
            RoadShowDetailActivity.toMe(BaseApp.getInstance().getVManager().getCurActivity(), detail.getRoadshow_id());
        });


    }

    /**
     * Both are replaced on each bind, so they only hold the text of the most recently bound row.
     */
    SpannableStringBuilder ssb;
    SpannableStringBuilder ssb1;

    /**
     * Builds one record line: time and the separator in gray_333333, then notes, when there are
     * any, in theme colour, with a 9dp top margin. The current activity is used as the context.
     */
    private AppCompatTextView getOne(String time, String notes) {
        AppCompatTextView tv = new AppCompatTextView(BaseApp.getInstance().getVManager().getCurActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, SizeUtils.dp2px(9), 0, 0);
        tv.setLayoutParams(lp);
        SpannableStringBuilder style = new SpannableStringBuilder();
        // The separator is a full-width colon, so time "10:00" with notes "ok" reads "10:00：ok";
        // with empty notes the line ends at the colon.
        style.append(time + "：", new ForegroundColorSpan(BaseApp.getInstance().getColor(R.color.gray_333333)), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (!TextUtils.isEmpty(notes)) {
            style.append(notes, new ForegroundColorSpan(BaseApp.getInstance().getColor(R.color.theme_color)), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tv.setText(style);
        return tv;
    }
}

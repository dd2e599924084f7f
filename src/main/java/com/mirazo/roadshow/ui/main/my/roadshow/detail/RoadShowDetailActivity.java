/*
 * Loads one roadshow record by the id in the launching Intent and shows it as a vertical list of
 * three sections. onCreate rejects a missing id, onSetContentFinished starts refreshData, and a
 * successful POST stores the response in detailBean and calls setData. setData builds a fresh
 * adapter holding the three section renders, each bound to the same bean. The first section also
 * contains a nested list of review records, driven by the second adapter, adapterA.
 */
package com.mirazo.roadshow.ui.main.my.roadshow.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.belribex.lib.recycler.ItemDecorationFactory;
import com.belribex.lib.util.CommonClickSpan;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.base.BaseConstant;
import com.mirazo.roadshow.databinding.ActivityRoadShowDetailBinding;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.common.preview.file.PreviewFileActivity;
import com.mirazo.roadshow.ui.main.my.roadshow.MyRoadshowBean;
import com.mirazo.roadshow.utils.StringUtils;

public class RoadShowDetailActivity extends BaseActivity {

    // RecyclerView 基础适配器
    BaseRecyclerAdapter adapter;
    // RecyclerView 基础适配器，用于审核记录列表
    BaseRecyclerAdapter adapterA;

    /**
     * Assigned in onInflateFinished and null before it, which is why setData returns early when it
     * is still unset.
     */
    ActivityRoadShowDetailBinding binding;

    /**
     * Read from the Intent in onCreate; every later use runs only after onCreate has confirmed it
     * is non-empty.
     */
    String roadshowId;
    /**
     * Replaced on each successful response; the renders read it both through their bean parameter
     * and directly from this field.
     */
    MyRoadshowBean.DetailBean detailBean;

    /**
     * The id travels under the TO_ME_PARAMS_ONE key, which onCreate reads back; both sides must use
     * the same key.
     */
    public static void toMe(Context context, String proId) {
        Intent intent = new Intent(context, RoadShowDetailActivity.class);
        intent.putExtra(TO_ME_PARAMS_ONE, proId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty id shows a toast and finishes before any layout is inflated, so no
        // request is sent without an id; the return also skips initLayout.
        roadshowId = getIntent().getStringExtra(TO_ME_PARAMS_ONE);
        if (TextUtils.isEmpty(roadshowId)) {
            ToastManager.showShort(getString(R.string.common_init_params_fail));
            finish();
            return;
        }
        initLayout(R.layout.activity_road_show_detail);
    }

    @Override
    public void onInflateFinished(View contentView) {
        binding = ActivityRoadShowDetailBinding.bind(contentView);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        // The back view in the title bar just closes the screen.
        binding.titleRoadshowDetail.backRightTwo.setOnClickListener(v -> finish());
        // Loading starts here, after the binding exists, so setData finds binding set when the
        // response arrives.
        refreshData();
    }

    @Override
    public void refreshData() {
        // The id is sent as roadshow_id; only the success callback is handled, and it stores the
        // result and rebuilds the whole list.
        ApiConstant.post(ApiConstant.API_MY_ROADSHOW_DETAIL, new ApiParams.Builder()
                .addParams("roadshow_id", roadshowId).build(), new ApiResult<MyRoadshowBean.DetailBean>() {
            @Override
            public void onSuccess(MyRoadshowBean.DetailBean data) {
                detailBean = data;
                setData();
            }
        });
    }

    /**
     * Rebuilt on every bind of the project section rather than reused; each holds the label plus
     * an optional coloured or clickable value.
     */
    SpannableStringBuilder ssb;
    SpannableStringBuilder ssb1;
    SpannableStringBuilder ssb2;

    /**
     * Creates both adapters anew on each call, so a repeated refresh replaces the list contents
     * instead of appending to them.
     */
    private void setData() {
        if (binding == null) return;

        // The title joins fixed text and the product name through getAppendDashStr.
        binding.titleRoadshowDetail.titleRightTwo.setText(StringUtils.getAppendDashStr(StringUtils.getString(R.string.roadshow_detail_title), detailBean.getProduct()));

        adapter = new BaseRecyclerAdapter();
        binding.recyclerRoadshowDetail.setItemAnimator(null);
        binding.recyclerRoadshowDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerRoadshowDetail.setAdapter(adapter);
        // Guards against stacking dividers: without the check, each refresh would add another
        // 5-unit divider to the same RecyclerView.
        if (binding.recyclerRoadshowDetail.getItemDecorationCount() == 0) {
            binding.recyclerRoadshowDetail.addItemDecoration(ItemDecorationFactory.getVerticalLine(this, getColor(R.color.white_f8f8f8), 5));
        }

        adapterA = new BaseRecyclerAdapter();
        // Binds one review record per row. The first row hides va, the last hides vb, and middle
        // rows show both. With three records: position 0 has va gone, 1 has both, 2 has vb gone.
        // With one record, the first branch leaves vb visible, so the later count check must run
        // after it to hide both.
        BaseRender<MyRoadshowBean.DetailBean.ReviewRecordsBean> renderAItem = new BaseRender<MyRoadshowBean.DetailBean.ReviewRecordsBean>(1) {
            @Override
            protected int initLayoutId() {
                return R.layout.render_roadshow_detail_a_item;
            }

            @Override
            public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, MyRoadshowBean.DetailBean.ReviewRecordsBean bean) {
                AppCompatTextView time = holder.getView(R.id.time_a_item_roadshow_detail);
                View va = holder.getView(R.id.va_a_item_roadshow_detail);
                View vb = holder.getView(R.id.vb_a_item_roadshow_detail);
                AppCompatTextView doc = holder.getView(R.id.doc_a_item_roadshow_detail);
                time.setText(bean.getReview_time());
                doc.setText(bean.getNotes());
                if (holder.getAdapterPosition() == 0) {
                    va.setVisibility(View.GONE);
                    vb.setVisibility(View.VISIBLE);
                } else if (holder.getAdapterPosition() == adapter.getItemCount() - 1) {
                    va.setVisibility(View.VISIBLE);
                    vb.setVisibility(View.GONE);
                } else {
                    va.setVisibility(View.VISIBLE);
                    vb.setVisibility(View.VISIBLE);
                }
                if (adapter.getItemCount() == 1) {
                    va.setVisibility(View.GONE);
                    vb.setVisibility(View.GONE);
                }
            }
        };
        adapterA.init(renderAItem);

        // Review section: it shows the tip text followed by the BaseConstant.CUSTOMER_BASE value,
        // then attaches adapterA to its inner RecyclerView and loads the bean's review records
        // into it each time it binds.
        BaseRender<MyRoadshowBean.DetailBean> renderA = new BaseRender<MyRoadshowBean.DetailBean>(1, detailBean) {
            @Override
            protected int initLayoutId() {
                return R.layout.render_roadshow_detail_a;
            }

            @Override
            public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, MyRoadshowBean.DetailBean bean) {
                AppCompatTextView tip = holder.getView(R.id.tip_a_roadshow_detail);
                tip.setText(StringUtils.getString(R.string.roadshow_detail_a_tip) + BaseConstant.CUSTOMER_BASE);

                RecyclerView recyclerA = holder.getView(R.id.recycler_a_roadshow_detail);
                recyclerA.setItemAnimator(null);
                recyclerA.setLayoutManager(new LinearLayoutManager(RoadShowDetailActivity.this));
                recyclerA.setAdapter(adapterA);
                adapterA.updateMore(1, bean.getReviewrecords(), 0);
            }
        };

        // Project section. The funding-round and valuation labels always show, and their values
        // are appended in the theme colour only when non-empty. The plan line is hidden when there
        // is no plan URL. The business and scale lines are hidden when their values are empty, and
        // otherwise get a bold label.
        BaseRender<MyRoadshowBean.DetailBean> renderB = new BaseRender<MyRoadshowBean.DetailBean>(2, detailBean) {
            @Override
            protected int initLayoutId() {
                return R.layout.render_roadshow_detail_b;
            }

            @Override
            public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, MyRoadshowBean.DetailBean bean) {
                AppCompatTextView name = holder.getView(R.id.name_b_roadshow_detail);
                AppCompatTextView lc = holder.getView(R.id.lc_b_roadshow_detail);
                AppCompatTextView yw = holder.getView(R.id.yw_b_roadshow_detail);
                AppCompatTextView describe = holder.getView(R.id.describe_b_roadshow_detail);
                AppCompatTextView rz = holder.getView(R.id.rz_b_roadshow_detail);
                AppCompatTextView gz = holder.getView(R.id.gz_b_roadshow_detail);
                AppCompatTextView bp = holder.getView(R.id.bp_b_roadshow_detail);
                AppCompatTextView da = holder.getView(R.id.da_b_roadshow_detail);
                AppCompatTextView db = holder.getView(R.id.db_b_roadshow_detail);

                ssb = new SpannableStringBuilder();
                ssb.append(StringUtils.getString(R.string.roadshow_detail_rz));
                if (!TextUtils.isEmpty(detailBean.getPlan_lunci()))
                    ssb.append(detailBean.getPlan_lunci(), new ForegroundColorSpan(BaseApp.getInstance().getColor(R.color.theme_color)), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                rz.setText(ssb);

                ssb1 = new SpannableStringBuilder();
                ssb1.append(StringUtils.getString(R.string.roadshow_detail_gz));
                if (!TextUtils.isEmpty(detailBean.getValuations_money()))
                    ssb1.append(detailBean.getValuations_money() + StringUtils.getString(R.string.common_dollar),
                            new ForegroundColorSpan(BaseApp.getInstance().getColor(R.color.theme_color)),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                gz.setText(ssb1);

                if (TextUtils.isEmpty(detailBean.getBp_url())) {
                    bp.setVisibility(View.GONE);
                } else {
                    bp.setVisibility(View.VISIBLE);

                    ssb2 = new SpannableStringBuilder();
                    ssb2.append(StringUtils.getString(R.string.roadshow_detail_bp));
                    String bpName = detailBean.getBp_name();
                    // An empty file name falls back to a generic placeholder, so the clickable
                    // span never has zero length.
                    if (TextUtils.isEmpty(bpName)) {
                        bpName = StringUtils.getString(R.string.common_no_name);
                    }
                    // The lambda below may only capture effectively final locals, and bpName may be
                    // reassigned above, so the final value is copied here.
                    String finalName = bpName;
                    // Tapping the name opens the preview screen with the shown name and the plan
                    // URL.
                    ssb2.append(bpName, new CommonClickSpan(BaseApp.getInstance().getColor(R.color.theme_color), v ->
                            PreviewFileActivity.toMe(RoadShowDetailActivity.this, finalName,
                                    detailBean.getBp_url())), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    bp.setText(ssb2);
                    // LinkMovementMethod is needed for the click span to receive taps; without it
                    // the text renders but does nothing.
                    bp.setMovementMethod(LinkMovementMethod.getInstance());
                }
                if (TextUtils.isEmpty(detailBean.getMain_yewu())) {
                    da.setVisibility(View.GONE);
                } else {
                    da.setVisibility(View.VISIBLE);
                    String msg = StringUtils.getString(R.string.roadshow_detail_da);
                    SpannableString spannable = new SpannableString(msg + detailBean.getMain_yewu());
                    // Only the label is bold: if the label is 5 characters, indexes 0 to 4 are
                    // bold and the appended business text stays plain.
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    da.setText(spannable);
                }
                if (TextUtils.isEmpty(detailBean.getDevelop_scale())) {
                    db.setVisibility(View.GONE);
                } else {
                    db.setVisibility(View.VISIBLE);
                    String msg = StringUtils.getString(R.string.roadshow_detail_db);
                    SpannableString spannableb = new SpannableString(msg + detailBean.getDevelop_scale());
                    // Same scheme as the business line: the bold span ends exactly at the label's
                    // length.
                    spannableb.setSpan(new StyleSpan(Typeface.BOLD), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    db.setText(spannableb);
                }

                name.setText(bean.getProduct());
                lc.setText(bean.getLunci());
                yw.setText(bean.getTrack());
                describe.setText(bean.getYewu());
            }
        };

        // Contact section: name, then company with position, then phone with email, each pair
        // joined by getAppendCHSpaceStr.
        BaseRender<MyRoadshowBean.DetailBean> renderC = new BaseRender<MyRoadshowBean.DetailBean>(3, detailBean) {
            @Override
            protected int initLayoutId() {
                return R.layout.render_roadshow_detail_c;
            }

            @Override
            public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, MyRoadshowBean.DetailBean bean) {
                AppCompatTextView name = holder.getView(R.id.name_c_roadshow_detail);
                AppCompatTextView company = holder.getView(R.id.company_c_roadshow_detail);
                AppCompatTextView contact = holder.getView(R.id.contact_c_roadshow_detail);

                name.setText(detailBean.getName());
                company.setText(StringUtils.getAppendCHSpaceStr(detailBean.getCompany(), detailBean.getZhiwu()));
                contact.setText(StringUtils.getAppendCHSpaceStr(detailBean.getPhone(), detailBean.getEmail()));
            }
        };

        // The order of addOne fixes the display order: review records first, then the project
        // details, then the contact.
        adapter.addOne(renderA);
        adapter.addOne(renderB);
        adapter.addOne(renderC);
    }
}

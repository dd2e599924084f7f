/*
 * Shows the details of one activity and lets the user share, follow and book it. onCreate checks
 * the id, onSetContentFinished asks the presenter for the detail, and the presenter's callback
 * setDetail fills the header, the sponsor list, the description web view and the booking button.
 * actDetail keeps the last loaded bean, which resetFocus and forkSuccess read, so the follow
 * controls only work after setDetail has run. A RESULT_OK return from the booking page reloads
 * everything through refreshData.
 */
package com.mirazo.roadshow.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.ItemDecorationFactory;
import com.belribex.lib.util.SizeUtils;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.base.BaseConstant;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.databinding.ActivityActDetailBinding;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.common.webview.WebViewFragment;
import com.mirazo.roadshow.ui.sponsor.RenderSponsor;
import com.mirazo.roadshow.ui.webview.WebViewActivity;
import com.mirazo.roadshow.utils.ShareUtils;
import com.mirazo.roadshow.utils.ShowImg;
import com.mirazo.roadshow.utils.StringUtils;

/**
 * Detail screen for one activity. The id arrives in the TO_ME_PARAMS_ONE extra, and every later
 * request uses that id.
 */
public class ActDetailActivity extends BaseActivity<ActDetailPresenter> implements ActDetailContract.V {

    /**
     * Set once in onCreate, then reused for every detail request and every follow call.
     */
    String activityId;
    /**
     * Null until the first setDetail; resetFocus, forkSuccess and the follow click all dereference
     * it.
     */
    ActBean.DetailBean actDetail;

    ActivityActDetailBinding binding;
    /**
     * A new adapter is built on each setDetail that has sponsors.
     */
    BaseRecyclerAdapter adapter;

    /**
     * Stores the id under TO_ME_PARAMS_ONE, the key onCreate reads back. A null or empty id makes
     * the screen close at once.
     */
    public static void toMe(Context context, String id) {
        Intent intent = new Intent(context, ActDetailActivity.class);
        intent.putExtra(TO_ME_PARAMS_ONE, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityId = getIntent().getStringExtra(TO_ME_PARAMS_ONE);
        if (TextUtils.isEmpty(activityId)) {
            ToastManager.showShort(getString(R.string.common_init_params_fail));
            finish();
            // Returning here means initLayout never runs without an id.
            return;
        }
        initLayout(R.layout.activity_act_detail);
    }

    @Override
    public void onInflateFinished(View view) {
        binding = ActivityActDetailBinding.bind(view);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        binding.titleActDetail.backRightTwo.setOnClickListener(v -> finish());
        refreshData();
    }

    @Override
    public void setDetail(ActBean.DetailBean bean) {
        this.actDetail = bean;
        binding.titleActDetail.titleRightTwo.setText(bean.getName());
        binding.titleActDetail.aRightTwo.setImageResource(R.drawable.ic_common_share);
        // The title share icon and the bottom share button both depend on the share URL, so an
        // empty URL hides both.
        binding.titleActDetail.aRightTwo.setVisibility(TextUtils.isEmpty(bean.getActivityshareurl()) ? View.GONE : View.VISIBLE);
        binding.shareActDetail.setVisibility(TextUtils.isEmpty(bean.getActivityshareurl()) ? View.GONE : View.VISIBLE);
        binding.titleActDetail.aRightTwo.setOnClickListener(v -> ShareUtils.shareTxt(this, bean.getActivityshareurl()));
        binding.shareActDetail.setOnClickListener(v -> ShareUtils.shareTxt(this, bean.getActivityshareurl()));

        resetFocus();
        // The request sends the toggled value from changeFocus, but the stored state only flips in
        // forkSuccess, so a failed request leaves both follow icons as they were.
        binding.titleActDetail.bRightTwo.setOnClickListener(v -> mvpManager.getP().fork(activityId, this.actDetail.changeFocus()));
        // The bottom follow button reuses the title button's handler, so both send the same
        // request.
        binding.forkActDetail.setOnClickListener(v -> binding.titleActDetail.bRightTwo.performClick());


        ShowImg.showActDetailLogo(bean.getLogo(), binding.logoActDetail);
        binding.nameActDetail.setText(bean.getName());
        binding.timeActDetail.setText(ActUtils.getActTime(bean.getStart_time(), bean.getEnd_time()));
        binding.locationActDetail.setText(bean.getAddress());

        if (bean.getSponsor() != null && bean.getSponsor().size() > 0) {
            adapter = new BaseRecyclerAdapter();
            binding.recyclerActDetail.setItemAnimator(null);
            binding.recyclerActDetail.setLayoutManager(new LinearLayoutManager(this));
            // setDetail runs again on each refresh, and this check stops the divider from being
            // added a second time.
            if (binding.recyclerActDetail.getItemDecorationCount() == 0) {
                binding.recyclerActDetail.addItemDecoration(
                        ItemDecorationFactory.getVerticalLine(
                                this,
                                ContextCompat.getColor(this, R.color.line),
                                0.5f));
            }
            binding.recyclerActDetail.setAdapter(adapter);
            adapter.addMore(new RenderSponsor(1, bean.getSponsor()));
        }

        showFragment(R.id.web_view_act_detail, WebViewFragment.newInstance(bean.getMiaoshu(), false));

        // Booking is open only when getBookStatus returns exactly the act_detail_book text, for
        // example status 1 with an empty join status. Any other label greys the button out.
        String result = ActUtils.getBookStatus(bean.getStatus(), bean.getJoin_status());
        if (TextUtils.equals(StringUtils.getString(R.string.act_detail_book), result)) {
            binding.bookActDetail.setBackgroundResource(R.drawable.shape_90_s_theme);
            binding.bookActDetail.setTextColor(getColor(R.color.white));
            binding.bookActDetail.setText(StringUtils.getString(R.string.act_detail_book));
            binding.bookActDetail.setOnClickListener(v -> {
                // needLogin returning true ends the click without opening the booking page.
                if (MyInfoSp.getInstance().needLogin()) {
                    return;
                }
                WebViewActivity.ToMeData data = new WebViewActivity.ToMeData();
                data.setTitle(bean.getName());
                // The booking URL is API_BOOK_ACT followed by the stored user uuid and an
                // activity_id query parameter.
                data.setLinkUrl(ApiConstant.API_BOOK_ACT + MyInfoSp.getInstance().getValue(MyInfoSp.KEY_MY_UUID) + "&activity_id=" + bean.getActivity_id());
                data.setFinishUrl(BaseConstant.FINISH_URL);
                // Whatever the request code, onActivityResult reloads the detail on RESULT_OK.
                WebViewActivity.toMe(this, data, 1);
            });
        } else {
            unableBook(result);
        }

    }

    /**
     * Clears the listener as well as restyling the button, so a button that was bookable after an
     * earlier refresh can no longer be clicked.
     */
    private void unableBook(String str) {
        binding.bookActDetail.setBackgroundResource(R.drawable.shape_90_s_f8f8f8);
        binding.bookActDetail.setTextColor(getColor(R.color.gray_666666));
        binding.bookActDetail.setOnClickListener(null);
        binding.bookActDetail.setText(str);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void forkSuccess() {
        // Applies the same changeFocus value the request sent, then redraws both follow controls.
        actDetail.setIs_focus(actDetail.changeFocus());
        resetFocus();
    }

    private void resetFocus() {
        binding.titleActDetail.bRightTwo.setImageResource(actDetail.isFocus() ? R.drawable.ic_common_forked : R.drawable.ic_common_fork);
        Drawable drawable = actDetail.isFocus() ? getDrawable(R.drawable.ic_common_forked) : getDrawable(R.drawable.ic_common_fork);
        // setCompoundDrawables draws a drawable only if it has bounds, so they are set by hand to
        // 18 × 16.105263 dp.
        drawable.setBounds(0, 0, SizeUtils.dp2px(18f), SizeUtils.dp2px(16.105263f));
        binding.forkActDetail.setCompoundDrawables(null, drawable, null, null);
        binding.forkActDetail.setTextColor(getColor(actDetail.isFocus() ? R.color.theme_color : R.color.gray_333333));
    }

    @Override
    public void refreshData() {
        // Called from onSetContentFinished and after a RESULT_OK result; each call shows the
        // progress indicator again.
        mvpManager.getP().getDetail(activityId);
    }
}

/*
 * Draws one policy row: the title, then a line joining the policy type with its publish time. The
 * time is reformatted from a dash-separated date-time to a dotted date. Tapping the row opens the
 * detail screen for that policy's id.
 */
package com.mirazo.roadshow.ui.policy.list;

import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.ui.policy.PolicyBean;
import com.mirazo.roadshow.ui.policy.detail.PolicyDetailActivity;
import com.mirazo.roadshow.utils.DateUtils;
import com.mirazo.roadshow.utils.StringUtils;

public class RenderPolicy extends BaseRender<PolicyBean.PolicyDetailBean> {

    @Override
    protected int initLayoutId() {
        return R.layout.render_home_frg_policy;
    }

    public RenderPolicy() {
        super();
    }

    /**
     * The type is the view type the adapter uses for this row; the policy search screen passes 1,
     * which keeps it apart from its empty row of type 0.
     */
    public RenderPolicy(int type) {
        super(type);
    }

    public RenderPolicy(int type, Object data) {
        super(type, data);
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, final PolicyBean.PolicyDetailBean bean) {
        AppCompatTextView name = holder.getView(R.id.name_policy_home_frg);
        AppCompatTextView time = holder.getView(R.id.time_menu_home_frg);
        name.setText(bean.getPolicy_title());
        // formatTime converts from the YMD_HMS_DASH pattern to YMD_POINT, and getAppendCHSpaceStr
        // joins the type and the date into one label.
        time.setText(StringUtils.getAppendCHSpaceStr(
                bean.getPolicy_type(),
                DateUtils.formatTime(DateUtils.YMD_HMS_DASH, DateUtils.YMD_POINT, bean.getPolicy_publish_time())));

        holder.itemView.setOnClickListener(v -> {
            // The detail screen is started from the activity the app tracks as current, with the
            // id of the bean bound to this row.
            PolicyDetailActivity.toMe(BaseApp.getInstance().getVManager().getCurActivity(), bean.getPolicy_id());
        });
    }
}

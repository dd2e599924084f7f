/*
 * Shows a full-width drop-down filter panel with two four-column grids of options, time and
 * industry, both backed by one ActFilterBean parsed from a JSON string. setActFilterBean must run
 * before show, because show rebuilds both grids from that bean every time the panel opens. The
 * PopupWindow itself is created once and reused, and show closes it instead when it is already
 * open. Taps change the bean's items in place, and the reset and confirm buttons hand that same
 * bean to the OnFilterListener before closing.
 */
package com.mirazo.roadshow.component.popupwindow.act;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belribex.lib.gson.PGson;
import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.MyGridItemDecoration;
import com.belribex.lib.util.SizeUtils;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.ui.main.act.ActFilterBean;

public class ActFilter {

    PopupWindow popupWindow;
    /**
     * Read only when the popup is first created, so heights passed to later show calls are not
     * applied.
     */
    int popupHeight;
    RecyclerView recycler_time_act_filter;
    RecyclerView recycler_industry_act_filter;
    BaseRecyclerAdapter timeAdapter;
    BaseRecyclerAdapter industryAdapter;
    Context context;
    OnFilterListener listener;
    /**
     * Shared with every row render; selection taps mutate its items directly, and confirm passes
     * this same object, so there is no separate copy to commit or discard.
     */
    ActFilterBean actFilterBean;

    public ActFilter(Context context, OnFilterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ActFilter setActFilterBean(String filterBean) {
        // Replaces the bean with a fresh parse, so checks made on the previous bean are not
        // carried over.
        actFilterBean = PGson.getInstance().getBean(filterBean,ActFilterBean.class);
        return this;
    }

    public void show(View v, int heightPopup, int offsetX, int offsetY) {
        // A call while the panel is open acts as a toggle: it closes the panel, does not reopen
        // it, and does not call listener.show.
        if (popupWindow != null && popupWindow.isShowing()) {
            dismiss();
            return;
        }
        popupHeight = heightPopup;
        if (popupWindow == null) {
            initPopup();
        }
        // Runs on every opening so the grids reflect the current bean; new adapters are built each
        // time.
        initAdapter();
        popupWindow.showAsDropDown(v, offsetX, offsetY);
        if (listener == null) return;
        listener.show();
    }

    private void initPopup() {
        popupWindow = new PopupWindow(context);
        // Fires on any close, including the ones after reset or confirm, so onFilter is followed
        // by onDismiss.
        popupWindow.setOnDismissListener(() -> {
            if (listener == null) return;
            listener.onDismiss();
        });
        View view = LayoutInflater.from(context).inflate(R.layout.popup_act_filter, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(popupHeight);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(BaseApp.getInstance().getColor(R.color.white)));
    }

    private void initAdapter() {
        popupWindow.getContentView().findViewById(R.id.reset_act_filter).setOnClickListener(v -> {
            // With no listener, neither button resets the bean nor closes the panel.
            if (listener == null) return;
            // The reset bean is applied at once, with no separate confirm step.
            actFilterBean.reset();
            listener.onFilter(actFilterBean);
            popupWindow.dismiss();
        });
        popupWindow.getContentView().findViewById(R.id.sure_act_filter).setOnClickListener(v -> {
            if (listener == null) return;
            listener.onFilter(actFilterBean);
            popupWindow.dismiss();
        });

        recycler_time_act_filter = popupWindow.getContentView().findViewById(R.id.recycler_time_act_filter);
        recycler_industry_act_filter = popupWindow.getContentView().findViewById(R.id.recycler_industry_act_filter);

        timeAdapter = new BaseRecyclerAdapter();
        industryAdapter = new BaseRecyclerAdapter();
        recycler_time_act_filter.setLayoutManager(new GridLayoutManager(context, 4));
        // initAdapter runs on every show, so this count check keeps the spacing decorations from
        // stacking up.
        if (recycler_time_act_filter.getItemDecorationCount() == 0) {
            recycler_time_act_filter.addItemDecoration(new MyGridItemDecoration(4,
                    SizeUtils.dp2px(10), SizeUtils.dp2px(10)));
        }
        recycler_time_act_filter.setItemAnimator(null);
        recycler_time_act_filter.setAdapter(timeAdapter);

        timeAdapter.addMore(new RenderActFilter(1, actFilterBean.getDate()).setListener((item, position) -> {
            // Single choice among dates: lastCheckedTimeP holds the checked index, or -1 for none.
            // From -1, tapping 2 stores 2 and checks it; tapping 2 again stores -1 and unchecks
            // it; tapping 3 while 2 is held unchecks and redraws item 2, stores 3 and checks 3.
            if (actFilterBean.getLastCheckedTimeP() == -1) {
                actFilterBean.setLastCheckedTimeP(position);
            } else if (actFilterBean.getLastCheckedTimeP() == position) {
                actFilterBean.setLastCheckedTimeP(-1);
            } else {
                actFilterBean.getDate().get(actFilterBean.getLastCheckedTimeP()).setChecked(false);
                timeAdapter.notifyItemChanged(actFilterBean.getLastCheckedTimeP());
                actFilterBean.setLastCheckedTimeP(position);
            }
            item.setChecked(!item.isChecked());
            timeAdapter.notifyItemChanged(position);
        }));

        recycler_industry_act_filter.setLayoutManager(new GridLayoutManager(context, 4));
        if (recycler_industry_act_filter.getItemDecorationCount() == 0) {
            recycler_industry_act_filter.addItemDecoration(new MyGridItemDecoration(4,
                    SizeUtils.dp2px(10), SizeUtils.dp2px(10)));
        }
        recycler_industry_act_filter.setItemAnimator(null);
        recycler_industry_act_filter.setAdapter(industryAdapter);

        // Industry options toggle independently, so any number of them can be checked at once.
        industryAdapter.addMore(new RenderActFilter(1, actFilterBean.getIndustry()).setListener((item, position) -> {
            item.setChecked(!item.isChecked());
            industryAdapter.notifyItemChanged(position);
        }));


    }

    /**
     * Needs a prior show, since the popup is created only there.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface OnFilterListener {
        void onDismiss();

        void onFilter(ActFilterBean bean);

        void show();
    }

}

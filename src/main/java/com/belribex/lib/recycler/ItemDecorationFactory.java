package com.belribex.lib.recycler;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.belribex.lib.util.SizeUtils;

/**
 * Dividers for vertical lists, drawn by MyDividerItemDecoration under each row.
 */
public class ItemDecorationFactory {

    public static RecyclerView.ItemDecoration getVerticalLine(Context context, int color, float sizeDp) {
        return getVerticalLine(context, color, sizeDp, 0, 0);
    }

    /**
     * A line of the colour, sizeDp high, inset leftPx and rightPx from the list's edges.
     */
    public static RecyclerView.ItemDecoration getVerticalLine(Context context, int color, float sizeDp, int leftPx, int rightPx) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(color);
        line.setSize(0, SizeUtils.dp2px(sizeDp));
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(context, MyDividerItemDecoration.VERTICAL,
                MyDividerItemDecoration.Gravity.BOTTOM);
        decoration.setDrawable(new InsetDrawable(line, leftPx, 0, rightPx, 0));
        return decoration;
    }
}

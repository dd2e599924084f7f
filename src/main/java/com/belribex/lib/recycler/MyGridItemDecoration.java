/*
 * Spaces grid items by giving each side of a gap half of it, with no outer space on the first and
 * last row or column.
 */
package com.belribex.lib.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyGridItemDecoration extends RecyclerView.ItemDecoration {

    private int temp;
    private int vertical = 0;
    private int horizontal = 0;
    private int spanCount = 2;

    private int rowNum = 0;

    /**
     * 水平平分，等于水平间隔，其中上下两边减半
     * 垂直平分，等于垂直间隔，其中上下两边减半
     */
    public MyGridItemDecoration(int spanCount, int vertical, int horizontal) {
        this.spanCount = spanCount;
        // The halves use integer division: a gap of 5 gives 2 per side, so the visible gap is 4.
        this.vertical = vertical / 2;
        this.horizontal = horizontal / 2;
    }

    public MyGridItemDecoration setVertical(int vertical) {
        this.vertical = vertical / 2;
        return this;
    }

    public MyGridItemDecoration setHorizontal(int horizontal) {
        this.horizontal = horizontal / 2;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The row count is rounded up (7 items with span 3 give 3 rows). It is computed on every
        // call, so it follows items added or removed later.
        rowNum = parent.getAdapter().getItemCount() / spanCount;
        if (parent.getAdapter().getItemCount() % spanCount != 0) {
            rowNum += 1;
        }
        // The row comes from the position. With 7 items and span 3, position 4 is in row 1,
        // between the first and last rows, so it gets vertical on both top and bottom. Position 6
        // is in row 2, the last, and gets no bottom gap.
        temp = parent.getChildAdapterPosition(view) / spanCount;
        if (temp == 0) {
            //第一行,不管怎么设置padding，是少不了0的
            outRect.top = 0;
            outRect.bottom = vertical;
        } else if (temp < rowNum - 1) {//画gap的时候，一个下划线当颜色，那么颜色高度就是vertical
            outRect.top = vertical;
            outRect.bottom = vertical;
        } else {//最后一行,不管怎么设置paddingHorizontal，是少不了0的
            outRect.top = vertical;
            outRect.bottom = 0;
        }

        // The column comes from the position. Position 4 with span 3 is in column 1, a middle
        // column. With span 2, column 1 is the last column and gets only a left gap.
        temp = parent.getChildAdapterPosition(view) % spanCount;
        if (temp == 0) {
            //如果当前元素是第一列，右边设置水平间隙，左边没有间隙;
            outRect.right = horizontal;
            outRect.left = 0;
        } else if (temp < spanCount - 1) {
            //中间的列
            outRect.right = horizontal;
            outRect.left = horizontal;

        } else {//如果最后一列，右边没有间隙，左边设置为水平间隙
            outRect.right = 0;
            outRect.left = horizontal;
        }
    }
}

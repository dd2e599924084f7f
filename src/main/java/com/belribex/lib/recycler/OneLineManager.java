package com.belribex.lib.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 单行水平摆放布局，放不下的子项不再摆放
 */
public class OneLineManager extends RecyclerView.LayoutManager {

    //配置子项的摆放方式
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler); //在布局之前，将所有的子View先Detach掉，放入到Scrap缓存中
        int curX = 0;//当前子View要摆放的水平方向起始位置
        // Items are laid out left to right from x=0, all aligned to the top. The first item that
        // does not fit ends the layout, so later items are never shown and nothing scrolls.
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);//从Recycler中获取子View
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            measureChildWithMargins(view, 0, 0);
            // width includes the left margin, and the right margin is only added after the fit
            // check. Example: curX 100, measured width 80, margins 5 and 5, parent width 300 gives
            // 100+85+5=190, which fits, and the next curX is 190.
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            if (curX + width + params.rightMargin > getWidth()) {
                // curX+width 超出一屏幕，后面写的是右margin，下面计算的时候是curX+width，所以应该在后面加上右边的margin，就不会多加了
                return;
            }
            // The rightMargin change is written into the view's params for this layout only; the
            // margin is put back once the view is laid out, as the view can be laid out again.
            int rightMargin = params.rightMargin;
            if (curX + width + params.rightMargin == getWidth()) {
                //当刚好摆放完一个子View，并且后面还有至少一个右边的padding的时候，是没必要发生变化的
                //但是如果当刚好摆放完一个子View，并且右边没有空隙了，才需要置0
                params.rightMargin = 0;
            }
            width += params.rightMargin;//加上后面的一个margin
            addView(view);
            //                                  left,top,right,bottom
            layoutDecoratedWithMargins(view, curX, 0, curX + width, height);
            params.rightMargin = rightMargin;
            curX += width;
        }
    }

    //用于加载View，说明View可以自己撑开，否则宽高都置为 0
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets RecyclerView measure itself through this layout, for example when it uses
        // wrap_content.
        return true;
    }
}

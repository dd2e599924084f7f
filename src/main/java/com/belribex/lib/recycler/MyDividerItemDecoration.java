/*
 * Item decoration that reserves space for one divider per child and paints it there:
 * getItemOffsets adds the divider's intrinsic size at one edge of each item, and onDraw paints the
 * divider in that same strip. The drawable comes from the theme's listDivider attribute unless
 * setDrawable replaces it, and without a drawable nothing is reserved or drawn. VERTICAL draws
 * full-width lines sized by intrinsic height, and HORIZONTAL draws full-height lines sized by
 * intrinsic width. Gravity TOP puts the divider at the item's top or left edge, and BOTTOM puts it
 * at the bottom or right edge.
 */
package com.belribex.lib.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "DividerItem";
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Drawable mDivider;

    private int mOrientation;

    private final Rect mBounds = new Rect();

    private Gravity gravity;

    public enum Gravity {
        TOP, BOTTOM
    }

    public MyDividerItemDecoration(Context context, int orientation, Gravity gravity) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Reads the divider from the context's theme. The typed array is recycled once the
        // drawable has been taken from it.
        mDivider = a.getDrawable(0);
        if (mDivider == null) {
            Log.w(TAG, "@android:attr/listDivider was not set in the theme used for this "
                    + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        a.recycle();
        // An invalid orientation throws here, before gravity is stored.
        setOrientation(orientation);
        this.gravity = gravity;
    }


    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }


    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    public Drawable getDrawable() {
        return mDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || mDivider == null || parent.getLayoutManager().getChildCount() == 0) {
            return;
        }
        Log.e(TAG, "child = " + parent.getLayoutManager().getChildCount());
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding, the divider spans only the padded width and the canvas is clipped to
        // the padded area, so lines under the padding stay hidden. save and restore keep the clip
        // from reaching later drawing.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Example with intrinsic height 2: TOP with bounds top 100 gives bottom 102 and top
            // 100, and BOTTOM with bounds bottom 200 gives 198..200. Adding translationY makes the
            // line follow a child that is being animated.
            final int bottom = (gravity == Gravity.TOP ? mBounds.top + mDivider.getIntrinsicHeight() : mBounds.bottom)
                    + Math.round(child.getTranslationY());
            // The divider fills the first (TOP) or last intrinsicHeight pixels inside each child's
            // decorated bounds, where getItemOffsets left the space.
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            // Works as drawVertical does, on the other axis: TOP paints at the left edge of the
            // bounds and BOTTOM at the right edge, shifted by translationX.
            final int right = (gravity == Gravity.TOP ? mBounds.left + mDivider.getIntrinsicWidth() : mBounds.right)
                    + Math.round(child.getTranslationX());
            final int left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * 当要横向分割的时候，是左右偏移，竖向分割的时候，上下去偏移
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // While the layout manager has no attached children, no space is reserved.
        if (parent.getLayoutManager().getChildCount() == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Each offset matches the strip that onDraw paints for the same orientation and gravity.
        // For example, VERTICAL with BOTTOM adds the intrinsic height below each item.
        if (mOrientation == VERTICAL) {
            if (gravity == Gravity.TOP) {
                outRect.set(0, mDivider.getIntrinsicHeight(), 0, 0);
            } else if (gravity == Gravity.BOTTOM) {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            }
        } else {
            if (gravity == Gravity.TOP) {
                outRect.set(mDivider.getIntrinsicWidth(), 0, 0, 0);
            } else if (gravity == Gravity.BOTTOM) {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            }
        }
    }
}

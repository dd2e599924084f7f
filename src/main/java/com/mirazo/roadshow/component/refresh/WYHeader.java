/*
 * Pull-to-refresh header for the SmartRefreshLayout library, built in code as a horizontal row: a
 * progress spinner, an arrow, a fixed spacer and a status label. The refresh layout drives it
 * through the RefreshHeader callbacks. onStateChanged swaps the label and shows either the arrow
 * or the spinner as the user drags, releases and refreshes. onStartAnimator spins the progress
 * drawable, and onFinish stops it and shows the result text. The drag distance itself is not
 * reflected; only state changes alter the view.
 */
package com.mirazo.roadshow.component.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.belribex.lib.util.SizeUtils;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.utils.StringUtils;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class WYHeader extends LinearLayout implements RefreshHeader {

    private ImageView mArrowView;
    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;
    private TextView mHeaderText;

    public WYHeader(Context context) {
        this(context, null);
    }

    public WYHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);


        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setGravity(Gravity.CENTER);

        mHeaderText = new TextView(context);
        mProgressDrawable = new ProgressDrawable();
        mArrowView = new ImageView(context);
        mProgressView = new ImageView(context);

        mProgressView.setImageDrawable(mProgressDrawable);
        mArrowView.setImageDrawable(new ArrowDrawable());

        // The spinner and the arrow each take a 20dp slot; both start visible until the first
        // state callback hides one of them.
        addView(mProgressView, SizeUtils.dp2px(20), SizeUtils.dp2px(20));
        addView(mArrowView, SizeUtils.dp2px(20), SizeUtils.dp2px(20));
        addView(new Space(context), SizeUtils.dp2px(20), SizeUtils.dp2px(20));
        addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Keeps the header at least 60dp tall regardless of its content.
        setMinimumHeight(SizeUtils.dp2px(60));
    }


    // <editor-fold desc="RefreshHeader">
    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    // </editor-fold>

    //<editor-fold desc="RefreshHeader">
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        //初始化，此时动画可以开始了
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        //手指拖动下拉（isDragging=true），会连续回调，percent从0-1增加，offset从0开始增加
        //松开手指回弹（isDragging=false），会连续回调，percent从1-0减少，offset从N到0减少
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        //释放，会回弹到Header的高度
        //可以做释放后的动画效果
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        //开始做动画，一般是旋转动画
        mProgressDrawable.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mProgressDrawable.stop();
        // Hides the spinner without bringing back the arrow, so only the result text stays until
        // the None state restores the arrow.
        mProgressView.setVisibility(GONE);
        if (success) {
            mHeaderText.setText(StringUtils.getString(R.string.common_refresh_success));
        } else {
            mHeaderText.setText(StringUtils.getString(R.string.common_refresh_fail));
        }
        return 300;//延迟300毫秒之后再弹回
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        //设置横向拖动的百分比和偏移量，最大的偏移量，仅仅RefreshFooterWrapper使用
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;//是否为横向拖动Header，仅仅RefreshFooterWrapper使用
    }

    /**
     * False leaves an automatic refresh to the refresh layout's own open animation.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here, such as the finishing states, fall to default and leave the view
        // as onFinish set it, so the success or failure text stays visible during the 300 ms
        // delay.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText(StringUtils.getString(R.string.common_refresh_start));
                mArrowView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
                // Animating back to 0 turns the arrow back when a pull is cancelled;
                // ReleaseToRefresh turns it to 180 so it points the other way.
                mArrowView.animate().rotation(0);
                break;
            case Refreshing:
                mHeaderText.setText(StringUtils.getString(R.string.common_refresh_ing));
                mProgressView.setVisibility(VISIBLE);
                // The arrow is restored only by the None or PullDownToRefresh states.
                mArrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                mHeaderText.setText(StringUtils.getString(R.string.common_refresh_tips));
                mArrowView.animate().rotation(180);
                break;
            default:
                break;
        }
    }
//</editor-fold>

}

/*
 * Draws a blurred rounded-rectangle shadow and then softens it. The shadow rectangle is inset by
 * shadowWidth on every side, and an OUTER blur spreads colour outward from it. A
 * background-coloured rounded rectangle, shifted by the translate offsets, is painted over the
 * inner part, and a thin stroke in reduceShadowColor outlines that same shifted rectangle.
 * Attributes are read once in the constructor, the rectangle is recomputed on each measure, and
 * onDraw reuses one Paint by resetting it between passes.
 */
package com.belribex.lib.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.belribex.lib.R;

/**
 * 可配置偏移和描边的阴影View
 */
public class ShadowView extends View {
    private int shadowColor;
    private float shadowWidth;
    private BlurMaskFilter blurMaskFilter;
    private Paint shadowPaint;
    private float shadowCornerRadius;
    private float transLeft = 0;
    private float transTop = 0;
    private float transRight = 0;
    private float transBottom = 0;
    private int reduceShadowColor;
    private float reduceShadowStrokeWidth;
    private int backgroundColor;
    /**
     * Shadow bounds in pixels, set by initRect from the measured size. They stay zero until the
     * first onMeasure.
     */
    private float w, h, left, top, bottom, right;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowView);
        // Defaults are given in dp and converted with the system display metrics. For example, 4
        // dp becomes 12 px at density 3.
        shadowCornerRadius = typedArray.getDimension(R.styleable.ShadowView_shadowCornerRadius, dp2px(4));
        shadowWidth = typedArray.getDimension(R.styleable.ShadowView_shadowWidth, dp2px(6));
        shadowColor = typedArray.getColor(R.styleable.ShadowView_shadowColor, Color.BLUE);
        transLeft = typedArray.getDimension(R.styleable.ShadowView_translateLeft, dp2px(3));
        transTop = typedArray.getDimension(R.styleable.ShadowView_translateTop, dp2px(3));
        transRight = typedArray.getDimension(R.styleable.ShadowView_translateRight, dp2px(1));
        transBottom = typedArray.getDimension(R.styleable.ShadowView_translateBottom, dp2px(1));
        reduceShadowColor = typedArray.getColor(R.styleable.ShadowView_reduceShadowColor, Color.BLUE);
        reduceShadowStrokeWidth = typedArray.getDimension(R.styleable.ShadowView_reduceShadowStrokeWidth, dp2px(0.5f));
        backgroundColor = typedArray.getColor(R.styleable.ShadowView_backgroundColor, Color.WHITE);
        // Recycling releases the TypedArray, so every attribute must be read above this line.
        typedArray.recycle();
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the measured size, which under AT_MOST or UNSPECIFIED can differ from the spec
        // sizes.
        w = getMeasuredWidth();
        h = getMeasuredHeight();
        initRect();
    }

    private void init() {
        // Draws in a software layer so the BlurMaskFilter takes effect, since hardware-accelerated
        // drawing ignores mask filters on older Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Blur radius equals shadowWidth, the same inset initRect uses, so the outward blur
        // reaches the view edge.
        blurMaskFilter = new BlurMaskFilter(shadowWidth, BlurMaskFilter.Blur.OUTER);
    }

    private void initRect() {
        left = shadowWidth;
        top = shadowWidth;
        // For example, 200 px wide with shadowWidth 18 gives left 18 and right 182. If w is under
        // twice shadowWidth, right ends up below left.
        right = w - shadowWidth;
        bottom = h - shadowWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制阴影
        shadowPaint.reset();
        // reset() clears the flags, so anti-aliasing is set again before each pass.
        shadowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setMaskFilter(blurMaskFilter);
        shadowPaint.setColor(shadowColor);
        canvas.drawRoundRect(left, top, right, bottom, shadowCornerRadius, shadowCornerRadius, shadowPaint);
        // 1.抹去中间颜色过于暗的阴影
        shadowPaint.reset();
        shadowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(backgroundColor);
        // Drawn after the blur so it covers it. With the default offsets, the left and top edges
        // move in by 3 dp while the right and bottom move out by 1 dp. This leaves more blur
        // showing on the left and top and covers 1 dp of it on the right and bottom.
        reduceShadow(canvas);
        // 2.再用描边添加一点颜色
        shadowPaint.reset();
        shadowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(reduceShadowColor);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(reduceShadowStrokeWidth);
        // Uses the same shifted rectangle as the fill. STROKE style is set only for this pass, so
        // it draws just the outline.
        reduceShadow(canvas);
    }

    private void reduceShadow(Canvas canvas) {
        // Positive translate values move each edge right or down.
        canvas.drawRoundRect(left + transLeft, top + transTop, right + transRight, bottom + transBottom, shadowCornerRadius, shadowCornerRadius, shadowPaint);
    }

    private float dp2px(float dp)   {
        // For example, 0.5 dp at density 2 is 1 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}

// Stand-in for the com.shizhefei.view.largeimage library, written for this app from its callers
// (PreviewFileUtils, PreviewImgRender, RenderPreviewImgBinding): a view for images of any size.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

/**
 * Shows one image fitted to the view and centred. The image is decoded at a power-of-two sample
 * size chosen from the view's size, so a large image takes only about the memory the screen
 * needs. Taps and long presses go to the listeners set on the view as for any View.
 */
public class LargeImageView extends View {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();
    private BitmapDecoderFactory factory;
    private Bitmap bitmap;

    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image that factory decodes, in place of any earlier one. */
    public void setImage(BitmapDecoderFactory factory) {
        this.factory = factory;
        bitmap = null;
        decode();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        decode();
    }

    /**
     * Decodes at the largest sample size whose result still covers the fitted size. Waits until
     * the view has a size; leaves no image when the source is not one.
     */
    private void decode() {
        if (factory == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        factory.decode(options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            bitmap = null;
            return;
        }
        float scale = Math.min((float) getWidth() / options.outWidth,
                (float) getHeight() / options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.inSampleSize * 2 * scale <= 1) {
            options.inSampleSize *= 2;
        }
        bitmap = factory.decode(options);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(),
                (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        dst.set(left, top, left + w, top + h);
        canvas.drawBitmap(bitmap, null, dst, paint);
    }
}

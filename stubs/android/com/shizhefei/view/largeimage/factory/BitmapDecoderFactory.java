// Stand-in for the com.shizhefei.view.largeimage library, written for this app from its callers
// (PreviewFileUtils, PreviewImgRender): the image source that LargeImageView decodes.
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A source of one image, decoded on demand so the view can choose the sample size.
 */
public interface BitmapDecoderFactory {

    /**
     * Decodes the image with options. With inJustDecodeBounds set, only fills the options' out
     * fields and returns null. Returns null when the source is not a readable image.
     */
    Bitmap decode(BitmapFactory.Options options);
}

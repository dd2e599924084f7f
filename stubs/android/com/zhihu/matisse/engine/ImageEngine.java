// Stand-in for the com.zhihu.matisse image picker library, written for this app from its callers
// (ChooseImg.GlideV4ImageEngine): the image loader interface the app implements.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads pictures into the picker's views. The stand-in hands picking to the system picker, which
 * loads its own thumbnails, so nothing here calls these methods.
 */
public interface ImageEngine {

    /** Loads a square thumbnail of resize pixels, showing placeholder meanwhile. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** Loads a still thumbnail of an animated GIF. */
    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                          Uri uri);

    /** Loads a full image at resizeX by resizeY. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /** Loads an animated GIF at resizeX by resizeY. */
    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /** Whether this engine can play animated GIFs. */
    boolean supportAnimatedGif();
}

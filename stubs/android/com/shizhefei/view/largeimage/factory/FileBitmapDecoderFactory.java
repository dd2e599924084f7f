// Stand-in for the com.shizhefei.view.largeimage library, written for this app from its callers
// (PreviewFileUtils, PreviewImgRender): an image read from a local file.
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes the image in a local file with BitmapFactory.
 */
public class FileBitmapDecoderFactory implements BitmapDecoderFactory {

    private final String path;

    public FileBitmapDecoderFactory(String path) {
        this.path = path;
    }

    public FileBitmapDecoderFactory(File file) {
        this(file.getAbsolutePath());
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(path, options);
    }
}

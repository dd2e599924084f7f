// Stand-in for the com.zhihu.matisse image picker library, written for this app from its callers
// (ChooseImg): the mime types a pick may return.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Kinds of file the picker offers, each with the mime type it passes to the system picker.
 */
public enum MimeType {
    /** Any image. */
    IMAGE("image/*");

    final String mime;

    MimeType(String mime) {
        this.mime = mime;
    }

    /** The types that make the picker offer images only. */
    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }
}

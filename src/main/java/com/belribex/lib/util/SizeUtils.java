package com.belribex.lib.util;

import android.content.res.Resources;

/**
 * dp and sp to pixels from the system display metrics, so it works without a Context (field
 * initialisers use it too).
 */
public class SizeUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

/*
 * Puts the text in an ACTION_SEND intent as EXTRA_TEXT and wraps it in an untitled chooser, so the
 * user picks the target app.
 */
package com.mirazo.roadshow.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Shares text through the system chooser.
 */
public class ShareUtils {

    public static void shareTxt(Context context, String txt) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, txt);
        context.startActivity(Intent.createChooser(intent, null));
    }
}

/*
 * A clickable text span that passes clicks to an optional listener. It draws its text in a chosen
 * color or in the paint's link color, with no underline unless one is asked for.
 */
package com.belribex.lib.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class CommonClickSpan extends ClickableSpan {

    private boolean hasUnderLine = false;
    /**
     * -1 means "use the link color". Since -1 is also opaque white as an ARGB int, passing white
     * gives the link color instead.
     */
    private int color = -1;
    private View.OnClickListener listener;

    public CommonClickSpan() {
    }

    public CommonClickSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    public CommonClickSpan(int color, View.OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    public CommonClickSpan(boolean hasUnderLine, int color, View.OnClickListener listener) {
        this.hasUnderLine = hasUnderLine;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener == null) return;
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color == -1 ? ds.linkColor : color);
        ds.setUnderlineText(hasUnderLine);
    }
}

/*
 * Render for the progress dialog. It inflates dialog_progress and tints the indeterminate spinner
 * with theme_color.
 */
package com.mirazo.roadshow.component.dialog;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.belribex.lib.dialog.OperationDialog;
import com.mirazo.roadshow.R;

public class ProgressRender implements OperationDialog.OnRenderListener {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress;
    }

    @Override
    public void onRender(OperationDialog dialog, View view) {

        ContentLoadingProgressBar progress = view.findViewById(R.id.progress_render);

        // MULTIPLY multiplies each channel of the drawable by the theme colour rather than
        // replacing it, so the drawable's own shading is kept.
        progress.getIndeterminateDrawable().setColorFilter(
                new PorterDuffColorFilter(
                        view.getContext().getColor(R.color.theme_color),
                        PorterDuff.Mode.MULTIPLY));
    }
}

/*
 * Render for a one-button dialog. Chained setters store the title, message, button text, listener
 * and an auto-dismiss flag, and onRender binds them onto the dialog_one_btn views once the dialog
 * inflates that layout.
 */
package com.mirazo.roadshow.component.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.dialog.OperationDialog;
import com.mirazo.roadshow.R;

public class OneBtnRender implements OperationDialog.OnRenderListener {


    String title;
    String message;
    String btnStr;
    /**
     * Defaults to true, so the button closes the dialog unless setAutoDismiss(false) is called.
     */
    boolean autoDismiss = true;
    View.OnClickListener onClickListener;

    public OneBtnRender setTitle(String title) {
        this.title = title;
        return this;
    }

    public OneBtnRender setBtnStr(String btnStr) {
        this.btnStr = btnStr;
        return this;
    }

    public OneBtnRender setMessage(String message) {
        this.message = message;
        return this;
    }

    public OneBtnRender setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public OneBtnRender setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_one_btn;
    }

    @Override
    public void onRender(OperationDialog dialog, View view) {
        AppCompatTextView titleTv = view.findViewById(R.id.title_ob_dialog);
        AppCompatTextView contentTv = view.findViewById(R.id.content_ob_dialog);
        AppCompatTextView sureTv = view.findViewById(R.id.sure_ob_dialog);
        titleTv.setText(title);
        contentTv.setText(message);
        sureTv.setText(btnStr);
        // The dismiss runs before the listener, so the listener runs while the dialog is already
        // closing. With autoDismiss false and a null listener, the button does nothing.
        sureTv.setOnClickListener(v -> {
            if (autoDismiss) {
                dialog.dismiss();
            }
            if (onClickListener == null) {
                return;
            }
            onClickListener.onClick(v);
        });
    }
}

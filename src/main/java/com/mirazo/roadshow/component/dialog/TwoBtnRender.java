/*
 * Render for a two-button dialog with an optional checkbox. Chained setters store the texts,
 * listeners and an auto-dismiss flag, and onRender binds them onto the dialog_two_btn views. Both
 * buttons follow the same order: dismiss first when autoDismiss is set, then call their listener
 * if there is one.
 */
package com.mirazo.roadshow.component.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.dialog.OperationDialog;
import com.mirazo.roadshow.R;

public class TwoBtnRender implements OperationDialog.OnRenderListener {

    String title;
    String message;
    String btnCancelStr;
    String btnSureStr;
    /**
     * Checkbox label. When it is null or empty, the checkbox is hidden.
     */
    String cbStr;
    View.OnClickListener onSureClickListener;
    View.OnClickListener onCancelClickListener;
    /**
     * Receives checkbox changes. It may be null, which leaves the checkbox without a listener.
     */
    CompoundButton.OnCheckedChangeListener changeListener;
    /**
     * Applies to both buttons. Its default of true means either button closes the dialog.
     */
    boolean autoDismiss = true;

    public TwoBtnRender setTitle(String title) {
        this.title = title;
        return this;
    }

    public TwoBtnRender setBtnCancelStr(String btnCancelStr) {
        this.btnCancelStr = btnCancelStr;
        return this;
    }

    public TwoBtnRender setBtnSureStr(String btnSureStr) {
        this.btnSureStr = btnSureStr;
        return this;
    }

    public TwoBtnRender setMessage(String message) {
        this.message = message;
        return this;
    }

    public TwoBtnRender setOnClickListener(View.OnClickListener onClickListener) {
        this.onSureClickListener = onClickListener;
        return this;
    }

    public TwoBtnRender setOnCancelClickListener(View.OnClickListener onClickListener) {
        this.onCancelClickListener = onClickListener;
        return this;
    }

    public TwoBtnRender setChangeListener(CompoundButton.OnCheckedChangeListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public TwoBtnRender setCbStr(String cbStr) {
        this.cbStr = cbStr;
        return this;
    }

    public TwoBtnRender setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_two_btn;
    }

    @Override
    public void onRender(OperationDialog dialog, View view) {
        AppCompatTextView titleTv = view.findViewById(R.id.title_tb_dialog);
        AppCompatTextView contentTv = view.findViewById(R.id.content_tb_dialog);
        AppCompatCheckBox cb = view.findViewById(R.id.cb_tb_dialog);
        AppCompatTextView cancelTv = view.findViewById(R.id.cancel_tb_dialog);
        AppCompatTextView sureTv = view.findViewById(R.id.sure_tb_dialog);
        titleTv.setText(title);
        contentTv.setText(message);
        cancelTv.setText(btnCancelStr);
        sureTv.setText(btnSureStr);
        cb.setText(cbStr);
        // TextUtils.isEmpty treats null and "" alike, so a render that never calls setCbStr shows
        // no checkbox.
        cb.setVisibility(TextUtils.isEmpty(cbStr) ? View.GONE : View.VISIBLE);
        cb.setOnCheckedChangeListener(changeListener);
        // With autoDismiss set, the dialog is dismissed even when onCancelClickListener is null.
        // With it unset and no listener, the tap does nothing.
        cancelTv.setOnClickListener(v -> {
            if (autoDismiss) {
                dialog.dismiss();
            }
            if (onCancelClickListener == null) {
                return;
            }
            onCancelClickListener.onClick(v);
        });
        // Same order as cancel: dismiss first, then onSureClickListener, which is skipped when
        // null.
        sureTv.setOnClickListener(v -> {
            if (autoDismiss) {
                dialog.dismiss();
            }
            if (onSureClickListener == null) {
                return;
            }
            onSureClickListener.onClick(v);
        });
    }
}

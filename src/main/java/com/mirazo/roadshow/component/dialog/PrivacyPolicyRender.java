/*
 * Shows the privacy policy inside a dialog. onRender puts a WebViewFragment loading
 * ApiConstant.API_PRIVACY_POLICY into the dialog's child fragment manager and connects the agree
 * and refuse buttons to the caller's listeners. Neither button dismisses the dialog on its own, so
 * the listeners must close it. show() builds a centred dialog that outside taps cannot cancel and
 * shows it under the fixed tag "privacy".
 */
package com.mirazo.roadshow.component.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.belribex.lib.dialog.OperationDialog;
import com.belribex.lib.util.MUtils;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.common.webview.WebViewFragment;

public class PrivacyPolicyRender implements OperationDialog.OnRenderListener {

    View.OnClickListener onAgreeClickListener;
    View.OnClickListener onRefuseClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    public void onRender(OperationDialog dialog, View view) {

        // Using replace rather than add keeps at most one web fragment in the frame if onRender
        // runs again with the same child manager.
        dialog.getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_privacy_policy_dialog, WebViewFragment.newInstance(ApiConstant.API_PRIVACY_POLICY))
                .commit();

        AppCompatTextView cancelTv = view.findViewById(R.id.cancel_tb_dialog);
        AppCompatTextView sureTv = view.findViewById(R.id.sure_tb_dialog);
        // The listeners are attached as given; a null one leaves that button with no click
        // handler.
        cancelTv.setOnClickListener(this.onRefuseClickListener);
        sureTv.setOnClickListener(this.onAgreeClickListener);
    }

    public PrivacyPolicyRender setClickListener(View.OnClickListener onAgreeClickListener, View.OnClickListener onRefuseClickListener) {
        this.onAgreeClickListener = onAgreeClickListener;
        this.onRefuseClickListener = onRefuseClickListener;
        return this;
    }

    public static OperationDialog show(FragmentManager manager,
                                       View.OnClickListener onAgreeClickListener,
                                       View.OnClickListener onRefuseClickListener) {

        PrivacyPolicyRender render = new PrivacyPolicyRender()
                .setClickListener(onAgreeClickListener, onRefuseClickListener);

        OperationDialog operationDialog = DialogUtils.getCenterDialog(false);
        // Height is 1.2 times the screen width. For example, a 1080 px wide screen gives a height
        // of 1296 px.
        operationDialog.setHeight((int) (MUtils.getScreenW(BaseApp.getInstance()) * 1.2f));
        operationDialog.setRender(render);
        // Returns the dialog even when show() skipped it because "privacy" was already listed or
        // the state was saved. The return value alone does not show whether the dialog appeared.
        DialogUtils.show(manager, operationDialog, "privacy");
        return operationDialog;
    }
}

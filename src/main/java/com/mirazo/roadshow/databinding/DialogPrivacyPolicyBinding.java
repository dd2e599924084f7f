/*
 * Binds the dialog_privacy_policy layout: two text views and a FrameLayout under a
 * ConstraintLayout root. inflate builds the tree and forwards its root to bind. bind finds
 * cancel_tb_dialog, frame_privacy_policy_dialog and sure_tb_dialog in that order and constructs
 * the holder. A missing id stops the lookups and raises a NullPointerException naming it.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTbDialog;

  @NonNull
  public final FrameLayout framePrivacyPolicyDialog;

  @NonNull
  public final AppCompatTextView sureTbDialog;

  /**
   * Private, so instances exist only through bind with every view already found.
   */
  private DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelTbDialog, @NonNull FrameLayout framePrivacyPolicyDialog,
      @NonNull AppCompatTextView sureTbDialog) {
    this.rootView = rootView;
    this.cancelTbDialog = cancelTbDialog;
    this.framePrivacyPolicyDialog = framePrivacyPolicyDialog;
    this.sureTbDialog = sureTbDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: with only sure_tb_dialog absent, the first two lookups succeed, id ends as
    // R.id.sure_tb_dialog, and that name goes into the message.
    missingId: {
      id = R.id.cancel_tb_dialog;
      AppCompatTextView cancelTbDialog = rootView.findViewById(id);
      if (cancelTbDialog == null) {
        break missingId;
      }

      // Looked up between the two text views; if it is missing, sure_tb_dialog is never checked.
      id = R.id.frame_privacy_policy_dialog;
      FrameLayout framePrivacyPolicyDialog = rootView.findViewById(id);
      if (framePrivacyPolicyDialog == null) {
        break missingId;
      }

      id = R.id.sure_tb_dialog;
      AppCompatTextView sureTbDialog = rootView.findViewById(id);
      if (sureTbDialog == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and fails with ClassCastException otherwise.
      return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, cancelTbDialog,
          framePrivacyPolicyDialog, sureTbDialog);
    }
    // The message uses the resource name of the id that failed, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

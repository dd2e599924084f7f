/*
 * Binds the dialog_two_btn layout: four text views and a check box under a ConstraintLayout root.
 * inflate produces the tree and forwards its root to bind. bind looks up all five ids in a fixed
 * order and builds the holder. The first id it cannot find is reported in a NullPointerException.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class DialogTwoBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTbDialog;

  /**
   * Checked state lives on the view itself; this binding holds no copy of it.
   */
  @NonNull
  public final AppCompatCheckBox cbTbDialog;

  @NonNull
  public final AppCompatTextView contentTbDialog;

  @NonNull
  public final AppCompatTextView sureTbDialog;

  @NonNull
  public final AppCompatTextView titleTbDialog;

  /**
   * Private; the only path in is bind, after all five lookups returned non-null.
   */
  private DialogTwoBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelTbDialog, @NonNull AppCompatCheckBox cbTbDialog,
      @NonNull AppCompatTextView contentTbDialog, @NonNull AppCompatTextView sureTbDialog,
      @NonNull AppCompatTextView titleTbDialog) {
    this.rootView = rootView;
    this.cancelTbDialog = cancelTbDialog;
    this.cbTbDialog = cbTbDialog;
    this.contentTbDialog = contentTbDialog;
    this.sureTbDialog = sureTbDialog;
    this.titleTbDialog = titleTbDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root for bind; the parent only informs layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoBtnBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order is cancel, check box, content, sure, title. Example: with both cb_tb_dialog and
    // title_tb_dialog missing, the break fires at cb_tb_dialog and only that id is named.
    missingId: {
      id = R.id.cancel_tb_dialog;
      AppCompatTextView cancelTbDialog = rootView.findViewById(id);
      if (cancelTbDialog == null) {
        break missingId;
      }

      id = R.id.cb_tb_dialog;
      AppCompatCheckBox cbTbDialog = rootView.findViewById(id);
      if (cbTbDialog == null) {
        break missingId;
      }

      id = R.id.content_tb_dialog;
      AppCompatTextView contentTbDialog = rootView.findViewById(id);
      if (contentTbDialog == null) {
        break missingId;
      }

      id = R.id.sure_tb_dialog;
      AppCompatTextView sureTbDialog = rootView.findViewById(id);
      if (sureTbDialog == null) {
        break missingId;
      }

      id = R.id.title_tb_dialog;
      AppCompatTextView titleTbDialog = rootView.findViewById(id);
      if (titleTbDialog == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogTwoBtnBinding((ConstraintLayout) rootView, cancelTbDialog, cbTbDialog,
          contentTbDialog, sureTbDialog, titleTbDialog);
    }
    // getResourceName gives the readable package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

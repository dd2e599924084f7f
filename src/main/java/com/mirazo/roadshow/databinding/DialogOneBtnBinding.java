/*
 * Binds the dialog_one_btn layout, whose root is a LinearLayout, to its three text views. inflate
 * creates the tree and hands its root to bind. bind looks up content_ob_dialog, sure_ob_dialog and
 * title_ob_dialog in that order and passes them to the private constructor. If any is missing, it
 * throws a NullPointerException naming the first one not found.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class DialogOneBtnBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contentObDialog;

  @NonNull
  public final AppCompatTextView sureObDialog;

  @NonNull
  public final AppCompatTextView titleObDialog;

  /**
   * Private; bind supplies every argument only after its lookup returned non-null.
   */
  private DialogOneBtnBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contentObDialog, @NonNull AppCompatTextView sureObDialog,
      @NonNull AppCompatTextView titleObDialog) {
    this.rootView = rootView;
    this.contentObDialog = contentObDialog;
    this.sureObDialog = sureObDialog;
    this.titleObDialog = titleObDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching, if asked for, follows as a
    // separate step.
    View root = inflater.inflate(R.layout.dialog_one_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneBtnBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The lookup order sets what is reported: content_ob_dialog is checked before title_ob_dialog,
    // so if both are missing the message names content_ob_dialog.
    missingId: {
      id = R.id.content_ob_dialog;
      AppCompatTextView contentObDialog = rootView.findViewById(id);
      if (contentObDialog == null) {
        break missingId;
      }

      id = R.id.sure_ob_dialog;
      AppCompatTextView sureObDialog = rootView.findViewById(id);
      if (sureObDialog == null) {
        break missingId;
      }

      id = R.id.title_ob_dialog;
      AppCompatTextView titleObDialog = rootView.findViewById(id);
      if (titleObDialog == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeeded.
      return new DialogOneBtnBinding((LinearLayout) rootView, contentObDialog, sureObDialog,
          titleObDialog);
    }
    // The id is turned into its resource name before being placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

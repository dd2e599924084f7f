/*
 * Binds the render_title_with_more layout: a ConstraintLayout root with a plain View, an image
 * view and three text views. inflate creates the tree, optionally attaches it, and passes it to
 * bind. bind resolves the five ids in declaration order; the first null exits the labelled block
 * with its id, and the throw after the block names that id. Every field is non-null once
 * construction succeeds.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class RenderTitleWithMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type carrying this id is accepted without a typed cast.
   */
  @NonNull
  public final View allClickTwm;

  @NonNull
  public final AppCompatImageView ivRightTwm;

  @NonNull
  public final AppCompatTextView tvAllTwm;

  @NonNull
  public final AppCompatTextView tvNameTwm;

  @NonNull
  public final AppCompatTextView tvTagTwm;

  private RenderTitleWithMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View allClickTwm,
      @NonNull AppCompatImageView ivRightTwm, @NonNull AppCompatTextView tvAllTwm,
      @NonNull AppCompatTextView tvNameTwm, @NonNull AppCompatTextView tvTagTwm) {
    this.rootView = rootView;
    this.allClickTwm = allClickTwm;
    this.ivRightTwm = ivRightTwm;
    this.tvAllTwm = tvAllTwm;
    this.tvNameTwm = tvNameTwm;
    this.tvTagTwm = tvTagTwm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderTitleWithMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderTitleWithMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.render_title_with_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderTitleWithMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order is all_click, iv_right, tv_all, tv_name, tv_tag. For example, if tv_all and tv_tag
      // are both missing, the report names tv_all, the first one checked.
      id = R.id.all_click_twm;
      View allClickTwm = rootView.findViewById(id);
      if (allClickTwm == null) {
        break missingId;
      }

      id = R.id.iv_right_twm;
      AppCompatImageView ivRightTwm = rootView.findViewById(id);
      if (ivRightTwm == null) {
        break missingId;
      }

      id = R.id.tv_all_twm;
      AppCompatTextView tvAllTwm = rootView.findViewById(id);
      if (tvAllTwm == null) {
        break missingId;
      }

      id = R.id.tv_name_twm;
      AppCompatTextView tvNameTwm = rootView.findViewById(id);
      if (tvNameTwm == null) {
        break missingId;
      }

      id = R.id.tv_tag_twm;
      AppCompatTextView tvTagTwm = rootView.findViewById(id);
      if (tvTagTwm == null) {
        break missingId;
      }

      // The three text views share a type, so their argument positions must match the
      // constructor's; the root cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new RenderTitleWithMoreBinding((ConstraintLayout) rootView, allClickTwm, ivRightTwm,
          tvAllTwm, tvNameTwm, tvTagTwm);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

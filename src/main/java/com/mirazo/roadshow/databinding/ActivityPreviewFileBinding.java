/*
 * Gives typed access to the tree of R.layout.activity_preview_file: a FrameLayout content area and
 * a header wrapped as TopRightTwoBinding, under a ConstraintLayout root. Both inflate overloads
 * end in bind, which checks the content frame, then the header, and throws a NullPointerException
 * naming the first absent id.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class ActivityPreviewFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentPreviewFileAct;

  /**
   * A nested binding, so the header's own views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final TopRightTwoBinding topPreviewFileAct;

  private ActivityPreviewFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentPreviewFileAct, @NonNull TopRightTwoBinding topPreviewFileAct) {
    this.rootView = rootView;
    this.contentPreviewFileAct = contentPreviewFileAct;
    this.topPreviewFileAct = topPreviewFileAct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; the addView below attaches.
    View root = inflater.inflate(R.layout.activity_preview_file, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewFileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.content_preview_file_act;
      FrameLayout contentPreviewFileAct = rootView.findViewById(id);
      if (contentPreviewFileAct == null) {
        break missingId;
      }

      id = R.id.top_preview_file_act;
      // Checked as a plain View; the typed wrapper is created on the next line, only once the view
      // is known to exist.
      View topPreviewFileAct = rootView.findViewById(id);
      if (topPreviewFileAct == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged.
      TopRightTwoBinding binding_topPreviewFileAct = TopRightTwoBinding.bind(topPreviewFileAct);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPreviewFileBinding((ConstraintLayout) rootView, contentPreviewFileAct,
          binding_topPreviewFileAct);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

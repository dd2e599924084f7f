/*
 * Gives typed access to the tree of R.layout.activity_preview_img: an image view, a text view and
 * a ViewPager2 under a ConstraintLayout root, with no nested bindings. Both inflate overloads end
 * in bind. bind looks up back_preview, count_preview and img_vp_preview in that order and throws a
 * NullPointerException naming the first absent id, so a binding exists only when all three are
 * present.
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
import androidx.viewpager2.widget.ViewPager2;

import com.mirazo.roadshow.R;

public final class ActivityPreviewImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backPreview;

  @NonNull
  public final AppCompatTextView countPreview;

  @NonNull
  public final ViewPager2 imgVpPreview;

  /**
   * Private, so bind is the only path that creates a binding, and each field comes from a
   * successful lookup.
   */
  private ActivityPreviewImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backPreview, @NonNull AppCompatTextView countPreview,
      @NonNull ViewPager2 imgVpPreview) {
    this.rootView = rootView;
    this.backPreview = backPreview;
    this.countPreview = countPreview;
    this.imgVpPreview = imgVpPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching; a non-null parent only supplies layout parameters,
    // and addView below attaches.
    View root = inflater.inflate(R.layout.activity_preview_img, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewImgBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // A break leaves id at the failing lookup. For example, a null for count_preview exits with id
    // equal to R.id.count_preview and skips the pager lookup.
    missingId: {
      id = R.id.back_preview;
      AppCompatImageView backPreview = rootView.findViewById(id);
      if (backPreview == null) {
        break missingId;
      }

      id = R.id.count_preview;
      // findViewById's generic return is cast to the declared type, so a view with this id but
      // another class throws ClassCastException here.
      AppCompatTextView countPreview = rootView.findViewById(id);
      if (countPreview == null) {
        break missingId;
      }

      id = R.id.img_vp_preview;
      ViewPager2 imgVpPreview = rootView.findViewById(id);
      if (imgVpPreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPreviewImgBinding((ConstraintLayout) rootView, backPreview, countPreview,
          imgVpPreview);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

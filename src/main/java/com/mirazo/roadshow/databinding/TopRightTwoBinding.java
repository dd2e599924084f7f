/*
 * Binds the top_right_two layout to typed fields: three image views, two text views and the root.
 * inflate builds the view tree and hands it to bind, which finds every required view by id and
 * either returns a binding holding them all or throws naming the first one absent. Callers then
 * work only through the fields and getRoot.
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

public final class TopRightTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aRightTwo;

  @NonNull
  public final AppCompatImageView bRightTwo;

  @NonNull
  public final AppCompatImageView backRightTwo;

  @NonNull
  public final AppCompatTextView btnRightTwo;

  @NonNull
  public final AppCompatTextView titleRightTwo;

  private TopRightTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aRightTwo, @NonNull AppCompatImageView bRightTwo,
      @NonNull AppCompatImageView backRightTwo, @NonNull AppCompatTextView btnRightTwo,
      @NonNull AppCompatTextView titleRightTwo) {
    this.rootView = rootView;
    this.aRightTwo = aRightTwo;
    this.bRightTwo = bRightTwo;
    this.backRightTwo = backRightTwo;
    this.btnRightTwo = btnRightTwo;
    this.titleRightTwo = titleRightTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRightTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRightTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so a given parent only supplies
    // layout parameters. It is added to the parent afterwards, and only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.top_right_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRightTwoBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order: a, b, back, btn, then title. id is overwritten before
    // each lookup, so a break leaves it at the failing one. For example, if both b_right_two and
    // title_right_two are absent, the message names b_right_two, because the check stops there.
    missingId: {
      id = R.id.a_right_two;
      AppCompatImageView aRightTwo = rootView.findViewById(id);
      if (aRightTwo == null) {
        break missingId;
      }

      id = R.id.b_right_two;
      AppCompatImageView bRightTwo = rootView.findViewById(id);
      if (bRightTwo == null) {
        break missingId;
      }

      id = R.id.back_right_two;
      AppCompatImageView backRightTwo = rootView.findViewById(id);
      if (backRightTwo == null) {
        break missingId;
      }

      id = R.id.btn_right_two;
      AppCompatTextView btnRightTwo = rootView.findViewById(id);
      if (btnRightTwo == null) {
        break missingId;
      }

      id = R.id.title_right_two;
      AppCompatTextView titleRightTwo = rootView.findViewById(id);
      if (titleRightTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Otherwise a
      // ClassCastException is thrown, even though all five views were found.
      return new TopRightTwoBinding((ConstraintLayout) rootView, aRightTwo, bRightTwo,
          backRightTwo, btnRightTwo, titleRightTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the top_home layout to typed fields. inflate builds the view tree, and bind then looks up
 * the message icon and the search text view by id and keeps them with the root. Callers reach the
 * views through the returned object's fields and getRoot.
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

public final class TopHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView msgHomeFrg;

  @NonNull
  public final AppCompatTextView searchHomeFrg;

  private TopHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView msgHomeFrg, @NonNull AppCompatTextView searchHomeFrg) {
    this.rootView = rootView;
    this.msgHomeFrg = msgHomeFrg;
    this.searchHomeFrg = searchHomeFrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so a given parent only supplies
    // layout parameters. The view is added afterwards, and only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.top_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this block therefore leaves id
    // naming the first view that was not found, and the exception reports that view by resource
    // name.
    missingId: {
      id = R.id.msg_home_frg;
      AppCompatImageView msgHomeFrg = rootView.findViewById(id);
      if (msgHomeFrg == null) {
        break missingId;
      }

      id = R.id.search_home_frg;
      AppCompatTextView searchHomeFrg = rootView.findViewById(id);
      if (searchHomeFrg == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, or this cast throws.
      return new TopHomeBinding((ConstraintLayout) rootView, msgHomeFrg, searchHomeFrg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

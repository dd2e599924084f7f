/*
 * Binds the activity_start layout's image view and two text views to final fields. inflate
 * produces the tree and passes its root to bind. bind finds ad, name and skip in that order and
 * builds the holder, or throws a NullPointerException naming the first id it could not find.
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

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ad;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView skip;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ad,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView skip) {
    this.rootView = rootView;
    this.ad = ad;
    this.name = name;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      // Added only after inflating unattached, so bind still receives the layout root rather than
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if only skip is absent, ad and name are found, id ends as R.id.skip, and the
    // message names skip.
    missingId: {
      id = R.id.ad;
      AppCompatImageView ad = rootView.findViewById(id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.skip;
      AppCompatTextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a root of another type throws ClassCastException
      // here.
      return new ActivityStartBinding((ConstraintLayout) rootView, ad, name, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

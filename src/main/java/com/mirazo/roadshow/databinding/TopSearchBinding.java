/*
 * Binds the top_search layout to typed fields: a text input, a cancel image and the root. inflate
 * builds the view tree and passes it to bind, which looks both views up by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class TopSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInputSearch;

  @NonNull
  public final AppCompatImageView ivCancelSearch;

  private TopSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInputSearch, @NonNull AppCompatImageView ivCancelSearch) {
    this.rootView = rootView;
    this.etInputSearch = etInputSearch;
    this.ivCancelSearch = ivCancelSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only supplies layout parameters. It is added
    // to the parent here only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A break therefore leaves it on the missing view, e.g.
    // et_input_search if the input is absent, even when the cancel image is also absent.
    missingId: {
      id = R.id.et_input_search;
      AppCompatEditText etInputSearch = rootView.findViewById(id);
      if (etInputSearch == null) {
        break missingId;
      }

      id = R.id.iv_cancel_search;
      AppCompatImageView ivCancelSearch = rootView.findViewById(id);
      if (ivCancelSearch == null) {
        break missingId;
      }

      // The root view has to be a ConstraintLayout, or this cast throws.
      return new TopSearchBinding((ConstraintLayout) rootView, etInputSearch, ivCancelSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

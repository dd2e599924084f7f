/*
 * Binds the render_recycler_empty layout, a ConstraintLayout root holding one image view and one
 * text view found by id. The inflate overloads create the view tree and delegate to bind, which
 * resolves each child in a fixed order and either returns a binding holding all of them or throws
 * with the resource name of the first id it could not find.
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

public final class RenderRecyclerEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptySearch;

  @NonNull
  public final AppCompatTextView tvEmptySearch;

  private RenderRecyclerEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmptySearch, @NonNull AppCompatTextView tvEmptySearch) {
    this.rootView = rootView;
    this.ivEmptySearch = ivEmptySearch;
    this.tvEmptySearch = tvEmptySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderRecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderRecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.render_recycler_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderRecyclerEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_empty_search;
      // findViewById searches the whole subtree under rootView, so the child need not be a direct
      // child of the root.
      AppCompatImageView ivEmptySearch = rootView.findViewById(id);
      if (ivEmptySearch == null) {
        break missingId;
      }

      id = R.id.tv_empty_search;
      AppCompatTextView tvEmptySearch = rootView.findViewById(id);
      if (tvEmptySearch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new RenderRecyclerEmptyBinding((ConstraintLayout) rootView, ivEmptySearch,
          tvEmptySearch);
    }
    // Reached only through a break, so id holds the lookup that failed. If the text view is
    // absent, id is R.id.tv_empty_search and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

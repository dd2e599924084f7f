/*
 * Binds the render_search_history layout: a FrameLayout root containing one RecyclerView. inflate
 * creates the tree and calls bind, which looks up the list by id and throws a NullPointerException
 * naming that id if it is absent. Otherwise it returns a binding with the root and the list.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class RenderSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerSearchHistory;

  private RenderSearchHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerSearchHistory) {
    this.rootView = rootView;
    this.recyclerSearchHistory = recyclerSearchHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.render_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderSearchHistoryBinding bind(@NonNull View rootView) {
    // With a single child, no labelled block is used; a direct null check is enough.
    RecyclerView recyclerSearchHistory = rootView.findViewById(R.id.recycler_search_history);
    if (recyclerSearchHistory == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler_search_history);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root view is not a FrameLayout.
    return new RenderSearchHistoryBinding((FrameLayout) rootView, recyclerSearchHistory);
  }
}

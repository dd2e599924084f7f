/*
 * Binds the render_search_history_item layout: a FrameLayout root wrapping one text view. The
 * inflate overloads build the view and call bind, which finds the text view by id, throws a
 * NullPointerException carrying the id's resource name if it is absent, and otherwise wraps the
 * root and the text view.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class RenderSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvSearchHistoryItem;

  private RenderSearchHistoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvSearchHistoryItem) {
    this.rootView = rootView;
    this.tvSearchHistoryItem = tvSearchHistoryItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root itself, which bind needs in order to cast it to
    // FrameLayout; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.render_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderSearchHistoryItemBinding bind(@NonNull View rootView) {
    AppCompatTextView tvSearchHistoryItem = rootView.findViewById(R.id.tv_search_history_item);
    if (tvSearchHistoryItem == null) {
      // getResourceName turns the int id into its package:type/entry name for a readable message.
      String missingId = rootView.getResources().getResourceName(R.id.tv_search_history_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the item layout's root is not a FrameLayout.
    return new RenderSearchHistoryItemBinding((FrameLayout) rootView, tvSearchHistoryItem);
  }
}

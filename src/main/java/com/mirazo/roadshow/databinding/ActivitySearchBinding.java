/*
 * Gives typed access to the tree of R.layout.activity_search: a RecyclerView, a
 * SmartRefreshLayout, a search header wrapped as TopSearchBinding and a title header wrapped as
 * TopRightTwoBinding. Both inflate overloads end in bind, which checks the four ids in order. Each
 * header is wrapped as soon as it is found, and the first absent id ends in a NullPointerException
 * naming it.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final SmartRefreshLayout refreshSearch;

  /**
   * Nested binding for the search header; its inner views are reached through this object.
   */
  @NonNull
  public final TopSearchBinding searchSearch;

  /**
   * Nested binding for the title header, separate from the search header.
   */
  @NonNull
  public final TopRightTwoBinding titleSearch;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerSearch, @NonNull SmartRefreshLayout refreshSearch,
      @NonNull TopSearchBinding searchSearch, @NonNull TopRightTwoBinding titleSearch) {
    this.rootView = rootView;
    this.recyclerSearch = recyclerSearch;
    this.refreshSearch = refreshSearch;
    this.searchSearch = searchSearch;
    this.titleSearch = titleSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching; a non-null parent only shapes layout parameters, and
    // addView below attaches.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Each break keeps id at the failing lookup. For example, a null for refresh_search exits with
    // id equal to R.id.refresh_search, and neither header is looked up.
    missingId: {
      id = R.id.recycler_search;
      RecyclerView recyclerSearch = rootView.findViewById(id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.refresh_search;
      SmartRefreshLayout refreshSearch = rootView.findViewById(id);
      if (refreshSearch == null) {
        break missingId;
      }

      id = R.id.search_search;
      View searchSearch = rootView.findViewById(id);
      if (searchSearch == null) {
        break missingId;
      }
      // Built before the title lookup. If title_search is absent, this search binding is discarded
      // and the exception names title_search.
      TopSearchBinding binding_searchSearch = TopSearchBinding.bind(searchSearch);

      id = R.id.title_search;
      View titleSearch = rootView.findViewById(id);
      if (titleSearch == null) {
        break missingId;
      }
      TopRightTwoBinding binding_titleSearch = TopRightTwoBinding.bind(titleSearch);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // only after both nested binds have succeeded.
      return new ActivitySearchBinding((ConstraintLayout) rootView, recyclerSearch, refreshSearch,
          binding_searchSearch, binding_titleSearch);
    }
    // Turns the failing id into its resource name so the message reads in layout terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

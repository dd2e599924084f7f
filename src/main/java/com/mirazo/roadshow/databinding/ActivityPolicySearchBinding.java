/*
 * Gives typed access to the tree of R.layout.activity_policy_search: a RecyclerView, a
 * SmartRefreshLayout and two included headers, one wrapped as TopSearchBinding and one as
 * TopRightTwoBinding. Both inflate overloads end in bind. bind checks the recycler, the refresh
 * layout, the search header and the title header in that order, wraps each header as soon as it is
 * found, and throws a NullPointerException naming the first absent id.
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

public final class ActivityPolicySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerPolicySearch;

  @NonNull
  public final SmartRefreshLayout refreshPolicySearch;

  /**
   * Nested binding for the search header; its inner views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final TopSearchBinding searchPolicySearch;

  /**
   * Nested binding for the title header, separate from the search header above.
   */
  @NonNull
  public final TopRightTwoBinding titlePolicySearch;

  private ActivityPolicySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerPolicySearch,
      @NonNull SmartRefreshLayout refreshPolicySearch,
      @NonNull TopSearchBinding searchPolicySearch,
      @NonNull TopRightTwoBinding titlePolicySearch) {
    this.rootView = rootView;
    this.recyclerPolicySearch = recyclerPolicySearch;
    this.refreshPolicySearch = refreshPolicySearch;
    this.searchPolicySearch = searchPolicySearch;
    this.titlePolicySearch = titlePolicySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_policy_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicySearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.recycler_policy_search;
      RecyclerView recyclerPolicySearch = rootView.findViewById(id);
      if (recyclerPolicySearch == null) {
        break missingId;
      }

      id = R.id.refresh_policy_search;
      SmartRefreshLayout refreshPolicySearch = rootView.findViewById(id);
      if (refreshPolicySearch == null) {
        break missingId;
      }

      id = R.id.search_policy_search;
      // Found as a plain View; the typed wrapper is built on the next step.
      View searchPolicySearch = rootView.findViewById(id);
      if (searchPolicySearch == null) {
        break missingId;
      }
      // Bound before the title lookup. If title_policy_search is absent, this search binding is
      // discarded and the error names title_policy_search.
      TopSearchBinding binding_searchPolicySearch = TopSearchBinding.bind(searchPolicySearch);

      id = R.id.title_policy_search;
      // Found as a plain View for the same reason as the search header.
      View titlePolicySearch = rootView.findViewById(id);
      if (titlePolicySearch == null) {
        break missingId;
      }
      TopRightTwoBinding binding_titlePolicySearch = TopRightTwoBinding.bind(titlePolicySearch);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // only after both nested binds have succeeded.
      return new ActivityPolicySearchBinding((ConstraintLayout) rootView, recyclerPolicySearch,
          refreshPolicySearch, binding_searchPolicySearch, binding_titlePolicySearch);
    }
    // Reports the failing id by resource name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_sponsor_list layout: a RecyclerView, a SmartRefreshLayout, and two included
 * headers, each wrapped in its own nested binding. inflate builds the tree and forwards its root
 * to bind. bind looks up the four children in order, wraps the included ones, and builds the
 * holder. Any missing id ends in a NullPointerException that names it.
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

public final class ActivitySponsorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerSponsorList;

  @NonNull
  public final SmartRefreshLayout refreshSponsorList;

  /**
   * Nested binding over the view found under search_sponsor_list; the included layout's children
   * are reached through it.
   */
  @NonNull
  public final TopSearchBinding searchSponsorList;

  /**
   * Second nested binding, of the same header type used by other screens, over the view under
   * title_sponsor_list.
   */
  @NonNull
  public final TopRightTwoBinding titleSponsorList;

  private ActivitySponsorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerSponsorList, @NonNull SmartRefreshLayout refreshSponsorList,
      @NonNull TopSearchBinding searchSponsorList,
      @NonNull TopRightTwoBinding titleSponsorList) {
    this.rootView = rootView;
    this.recyclerSponsorList = recyclerSponsorList;
    this.refreshSponsorList = refreshSponsorList;
    this.searchSponsorList = searchSponsorList;
    this.titleSponsorList = titleSponsorList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySponsorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySponsorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_sponsor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySponsorListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // recycler_sponsor_list is checked first. If it and refresh_sponsor_list are both absent, only
    // recycler_sponsor_list is named.
    missingId: {
      id = R.id.recycler_sponsor_list;
      RecyclerView recyclerSponsorList = rootView.findViewById(id);
      if (recyclerSponsorList == null) {
        break missingId;
      }

      id = R.id.refresh_sponsor_list;
      SmartRefreshLayout refreshSponsorList = rootView.findViewById(id);
      if (refreshSponsorList == null) {
        break missingId;
      }

      id = R.id.search_sponsor_list;
      View searchSponsorList = rootView.findViewById(id);
      if (searchSponsorList == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, before title_sponsor_list is looked up.
      TopSearchBinding binding_searchSponsorList = TopSearchBinding.bind(searchSponsorList);

      id = R.id.title_sponsor_list;
      View titleSponsorList = rootView.findViewById(id);
      if (titleSponsorList == null) {
        break missingId;
      }
      TopRightTwoBinding binding_titleSponsorList = TopRightTwoBinding.bind(titleSponsorList);

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new ActivitySponsorListBinding((ConstraintLayout) rootView, recyclerSponsorList,
          refreshSponsorList, binding_searchSponsorList, binding_titleSponsorList);
    }
    // The message carries the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the tree of R.layout.activity_road_show_detail: a RecyclerView and a
 * header wrapped as TopRightTwoBinding, under a ConstraintLayout root. Both inflate overloads end
 * in bind, which checks the recycler and then the header and throws a NullPointerException naming
 * the first absent id.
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

public final class ActivityRoadShowDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerRoadshowDetail;

  /**
   * A nested binding rather than a view; the header's children are reached through it.
   */
  @NonNull
  public final TopRightTwoBinding titleRoadshowDetail;

  private ActivityRoadShowDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerRoadshowDetail,
      @NonNull TopRightTwoBinding titleRoadshowDetail) {
    this.rootView = rootView;
    this.recyclerRoadshowDetail = recyclerRoadshowDetail;
    this.titleRoadshowDetail = titleRoadshowDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoadShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoadShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_road_show_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoadShowDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.recycler_roadshow_detail;
      RecyclerView recyclerRoadshowDetail = rootView.findViewById(id);
      if (recyclerRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.title_roadshow_detail;
      // Looked up as a plain View, since only its presence is checked before wrapping it.
      View titleRoadshowDetail = rootView.findViewById(id);
      if (titleRoadshowDetail == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind gets a non-null view; its exceptions
      // propagate unchanged.
      TopRightTwoBinding binding_titleRoadshowDetail = TopRightTwoBinding.bind(titleRoadshowDetail);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRoadShowDetailBinding((ConstraintLayout) rootView, recyclerRoadshowDetail,
          binding_titleRoadshowDetail);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

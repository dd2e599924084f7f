/*
 * Gives typed access to the three required views of the activity_host_detail layout: a
 * RecyclerView, a SmartRefreshLayout, and an included title layout wrapped in TopRightTwoBinding.
 * The inflate overloads inflate the layout and pass its root to bind. bind checks the ids in a
 * fixed order and throws on the first one that is missing.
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

public final class ActivityHostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerHostDetail;

  @NonNull
  public final SmartRefreshLayout refreshHostDetail;

  @NonNull
  public final TopRightTwoBinding titleHostDetail;

  private ActivityHostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerHostDetail, @NonNull SmartRefreshLayout refreshHostDetail,
      @NonNull TopRightTwoBinding titleHostDetail) {
    this.rootView = rootView;
    this.recyclerHostDetail = recyclerHostDetail;
    this.refreshHostDetail = refreshHostDetail;
    this.titleHostDetail = titleHostDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to the addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_host_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_host_detail;
      RecyclerView recyclerHostDetail = rootView.findViewById(id);
      if (recyclerHostDetail == null) {
        break missingId;
      }

      id = R.id.refresh_host_detail;
      SmartRefreshLayout refreshHostDetail = rootView.findViewById(id);
      if (refreshHostDetail == null) {
        break missingId;
      }

      id = R.id.title_host_detail;
      // This view roots an included layout, so it is found as a plain View and then wrapped by
      // TopRightTwoBinding.bind.
      View titleHostDetail = rootView.findViewById(id);
      if (titleHostDetail == null) {
        break missingId;
      }
      TopRightTwoBinding binding_titleHostDetail = TopRightTwoBinding.bind(titleHostDetail);

      return new ActivityHostDetailBinding((ConstraintLayout) rootView, recyclerHostDetail,
          refreshHostDetail, binding_titleHostDetail);
    }
    // Example: if recycler_host_detail is found but refresh_host_detail is not, id holds
    // R.id.refresh_host_detail, and its full resource name is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the tree of R.layout.activity_recycler: a RecyclerView, a
 * SmartRefreshLayout and a header wrapped as TopRightTwoBinding. Unlike the ConstraintLayout roots
 * elsewhere in this package, the root here is a LinearLayout. Both inflate overloads end in bind,
 * which checks the three ids in order and throws a NullPointerException naming the first absent
 * one.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRefreshRecyclerAct;

  @NonNull
  public final SmartRefreshLayout refreshRecyclerAct;

  /**
   * A nested binding, so the header's inner views are reached through it.
   */
  @NonNull
  public final TopRightTwoBinding topRecyclerview;

  private ActivityRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRefreshRecyclerAct,
      @NonNull SmartRefreshLayout refreshRecyclerAct,
      @NonNull TopRightTwoBinding topRecyclerview) {
    this.rootView = rootView;
    this.dataRefreshRecyclerAct = dataRefreshRecyclerAct;
    this.refreshRecyclerAct = refreshRecyclerAct;
    this.topRecyclerview = topRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_recycler, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.data_refresh_recycler_act;
      RecyclerView dataRefreshRecyclerAct = rootView.findViewById(id);
      if (dataRefreshRecyclerAct == null) {
        break missingId;
      }

      id = R.id.refresh_recycler_act;
      SmartRefreshLayout refreshRecyclerAct = rootView.findViewById(id);
      if (refreshRecyclerAct == null) {
        break missingId;
      }

      id = R.id.top_recyclerview;
      // Found as a plain View; the typed wrapper is built next, only after the null check.
      View topRecyclerview = rootView.findViewById(id);
      if (topRecyclerview == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged.
      TopRightTwoBinding binding_topRecyclerview = TopRightTwoBinding.bind(topRecyclerview);

      // Casts to LinearLayout, so passing a root of any other class throws ClassCastException
      // after all lookups pass.
      return new ActivityRecyclerBinding((LinearLayout) rootView, dataRefreshRecyclerAct,
          refreshRecyclerAct, binding_topRecyclerview);
    }
    // Reports the failing id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

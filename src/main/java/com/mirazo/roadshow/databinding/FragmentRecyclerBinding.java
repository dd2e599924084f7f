/*
 * Binds the fragment_recycler layout, whose root is a FrameLayout, to a RecyclerView and a
 * SmartRefreshLayout pull-to-refresh container. inflate builds the tree and calls bind, which
 * finds both children by ID and passes them to the private constructor. If either is absent, bind
 * throws with the missing ID's name.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerFrg;

  /**
   * Found by its own ID, independently of recyclerFrg, so bind does not check whether the list is
   * nested inside this refresh container.
   */
  @NonNull
  public final SmartRefreshLayout refreshRecyclerFrg;

  private FragmentRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerFrg, @NonNull SmartRefreshLayout refreshRecyclerFrg) {
    this.rootView = rootView;
    this.recyclerFrg = recyclerFrg;
    this.refreshRecyclerFrg = refreshRecyclerFrg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; adding to parent happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // If refresh_recycler_frg is absent, id still holds that ID after the break and the message
    // names it; recycler_frg is checked first, so it is reported when both are absent.
    missingId: {
      id = R.id.recycler_frg;
      RecyclerView recyclerFrg = rootView.findViewById(id);
      if (recyclerFrg == null) {
        break missingId;
      }

      id = R.id.refresh_recycler_frg;
      SmartRefreshLayout refreshRecyclerFrg = rootView.findViewById(id);
      if (refreshRecyclerFrg == null) {
        break missingId;
      }

      // The root cast runs last; a layout whose root is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentRecyclerBinding((FrameLayout) rootView, recyclerFrg, refreshRecyclerFrg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

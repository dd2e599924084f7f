/*
 * Gives typed access to the tree of R.layout.activity_policy_list: a TabLayout, a header wrapped
 * as TopRightTwoBinding, and a ViewPager2 under a ConstraintLayout root. Both inflate overloads
 * end in bind, which looks up the tab, the header and the pager in that order and throws a
 * NullPointerException naming the first absent id.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mirazo.roadshow.R;

public final class ActivityPolicyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabPolicyAct;

  /**
   * A nested binding rather than a view, so the header's children are reached through this field.
   */
  @NonNull
  public final TopRightTwoBinding titlePolicyAct;

  @NonNull
  public final ViewPager2 vp2PolicyAct;

  private ActivityPolicyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabPolicyAct, @NonNull TopRightTwoBinding titlePolicyAct,
      @NonNull ViewPager2 vp2PolicyAct) {
    this.rootView = rootView;
    this.tabPolicyAct = tabPolicyAct;
    this.titlePolicyAct = titlePolicyAct;
    this.vp2PolicyAct = vp2PolicyAct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_policy_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tab_policy_act;
      TabLayout tabPolicyAct = rootView.findViewById(id);
      if (tabPolicyAct == null) {
        break missingId;
      }

      id = R.id.title_policy_act;
      // Looked up as a plain View, since the typed header access comes from
      // TopRightTwoBinding.bind.
      View titlePolicyAct = rootView.findViewById(id);
      if (titlePolicyAct == null) {
        break missingId;
      }
      // The header is bound before the pager lookup. If vp2_policy_act is absent, the nested
      // binding made here is dropped and the exception names vp2_policy_act.
      TopRightTwoBinding binding_titlePolicyAct = TopRightTwoBinding.bind(titlePolicyAct);

      id = R.id.vp2_policy_act;
      ViewPager2 vp2PolicyAct = rootView.findViewById(id);
      if (vp2PolicyAct == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPolicyListBinding((ConstraintLayout) rootView, tabPolicyAct,
          binding_titlePolicyAct, vp2PolicyAct);
    }
    // The numeric id becomes its resource name, so the message reads in layout terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the render_home_frg_policy layout, a ConstraintLayout with three AppCompatTextView
 * children, into one object whose fields are those children. An instance comes from inflate, which
 * calls bind, or from bind called directly on an existing view. bind resolves all three IDs or
 * throws.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class RenderHomeFrgPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The d_menu_home_frg ID also appears in the menu layout's binding. Lookups here search only
   * this root and its descendants, so only the view inside this layout is found.
   */
  @NonNull
  public final AppCompatTextView dMenuHomeFrg;

  @NonNull
  public final AppCompatTextView namePolicyHomeFrg;

  @NonNull
  public final AppCompatTextView timeMenuHomeFrg;

  private RenderHomeFrgPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dMenuHomeFrg, @NonNull AppCompatTextView namePolicyHomeFrg,
      @NonNull AppCompatTextView timeMenuHomeFrg) {
    this.rootView = rootView;
    this.dMenuHomeFrg = dMenuHomeFrg;
    this.namePolicyHomeFrg = namePolicyHomeFrg;
    this.timeMenuHomeFrg = timeMenuHomeFrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderHomeFrgPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderHomeFrgPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.render_home_frg_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderHomeFrgPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order dMenuHomeFrg, namePolicyHomeFrg, timeMenuHomeFrg; the first null
    // breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.d_menu_home_frg;
      AppCompatTextView dMenuHomeFrg = rootView.findViewById(id);
      if (dMenuHomeFrg == null) {
        break missingId;
      }

      id = R.id.name_policy_home_frg;
      AppCompatTextView namePolicyHomeFrg = rootView.findViewById(id);
      if (namePolicyHomeFrg == null) {
        break missingId;
      }

      id = R.id.time_menu_home_frg;
      AppCompatTextView timeMenuHomeFrg = rootView.findViewById(id);
      if (timeMenuHomeFrg == null) {
        break missingId;
      }

      return new RenderHomeFrgPolicyBinding((ConstraintLayout) rootView, dMenuHomeFrg,
          namePolicyHomeFrg, timeMenuHomeFrg);
    }
    // Only reached through a break, so id here always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the five AppCompatTextView children of the render_home_frg_menu
 * layout, under its ConstraintLayout root. inflate builds the tree and delegates to bind. bind
 * searches the root for each ID in order, aMenuHomeFrg through eMenuHomeFrg, and either builds an
 * instance holding all five or throws naming the first absent ID. Every reference is final and set
 * once in the private constructor.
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

public final class RenderHomeFrgMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aMenuHomeFrg;

  @NonNull
  public final AppCompatTextView bMenuHomeFrg;

  @NonNull
  public final AppCompatTextView cMenuHomeFrg;

  @NonNull
  public final AppCompatTextView dMenuHomeFrg;

  @NonNull
  public final AppCompatTextView eMenuHomeFrg;

  /**
   * Private, so an instance can exist only after bind has found every child.
   */
  private RenderHomeFrgMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aMenuHomeFrg, @NonNull AppCompatTextView bMenuHomeFrg,
      @NonNull AppCompatTextView cMenuHomeFrg, @NonNull AppCompatTextView dMenuHomeFrg,
      @NonNull AppCompatTextView eMenuHomeFrg) {
    this.rootView = rootView;
    this.aMenuHomeFrg = aMenuHomeFrg;
    this.bMenuHomeFrg = bMenuHomeFrg;
    this.cMenuHomeFrg = cMenuHomeFrg;
    this.dMenuHomeFrg = dMenuHomeFrg;
    this.eMenuHomeFrg = eMenuHomeFrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderHomeFrgMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderHomeFrgMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added with addView
    // right after, and parent must then be non-null.
    View root = inflater.inflate(R.layout.render_home_frg_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderHomeFrgMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if c_menu_home_frg is missing, a and b are found, id holds the c ID when the break
    // fires, and the message names that resource even if d or e are missing too.
    missingId: {
      id = R.id.a_menu_home_frg;
      AppCompatTextView aMenuHomeFrg = rootView.findViewById(id);
      if (aMenuHomeFrg == null) {
        break missingId;
      }

      id = R.id.b_menu_home_frg;
      AppCompatTextView bMenuHomeFrg = rootView.findViewById(id);
      if (bMenuHomeFrg == null) {
        break missingId;
      }

      id = R.id.c_menu_home_frg;
      AppCompatTextView cMenuHomeFrg = rootView.findViewById(id);
      if (cMenuHomeFrg == null) {
        break missingId;
      }

      id = R.id.d_menu_home_frg;
      AppCompatTextView dMenuHomeFrg = rootView.findViewById(id);
      if (dMenuHomeFrg == null) {
        break missingId;
      }

      id = R.id.e_menu_home_frg;
      AppCompatTextView eMenuHomeFrg = rootView.findViewById(id);
      if (eMenuHomeFrg == null) {
        break missingId;
      }

      return new RenderHomeFrgMenuBinding((ConstraintLayout) rootView, aMenuHomeFrg, bMenuHomeFrg,
          cMenuHomeFrg, dMenuHomeFrg, eMenuHomeFrg);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message identifies the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the render_act_frg layout as one AppCompatImageView and four AppCompatTextViews under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which searches the root for each
 * child ID in declaration order before building the binding through the private constructor. bind
 * throws on the first ID it cannot find, so a binding exists only when all five views are present.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class RenderActFrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only image child; the other four fields are text views.
   */
  @NonNull
  public final AppCompatImageView iconActFrg;

  @NonNull
  public final AppCompatTextView nameActFrg;

  @NonNull
  public final AppCompatTextView tvLocationActFrg;

  @NonNull
  public final AppCompatTextView tvPersonActFrg;

  @NonNull
  public final AppCompatTextView tvTimeActFrg;

  private RenderActFrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconActFrg, @NonNull AppCompatTextView nameActFrg,
      @NonNull AppCompatTextView tvLocationActFrg, @NonNull AppCompatTextView tvPersonActFrg,
      @NonNull AppCompatTextView tvTimeActFrg) {
    this.rootView = rootView;
    this.iconActFrg = iconActFrg;
    this.nameActFrg = nameActFrg;
    this.tvLocationActFrg = tvLocationActFrg;
    this.tvPersonActFrg = tvPersonActFrg;
    this.tvTimeActFrg = tvTimeActFrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderActFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderActFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params; the view is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.render_act_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderActFrgBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check jumps out with id still set. For example, with tv_person_act_frg absent,
    // icon, name and location are found, id equals R.id.tv_person_act_frg, and the error names it
    // even if tv_time_act_frg is also absent.
    missingId: {
      id = R.id.icon_act_frg;
      AppCompatImageView iconActFrg = rootView.findViewById(id);
      if (iconActFrg == null) {
        break missingId;
      }

      id = R.id.name_act_frg;
      AppCompatTextView nameActFrg = rootView.findViewById(id);
      if (nameActFrg == null) {
        break missingId;
      }

      id = R.id.tv_location_act_frg;
      AppCompatTextView tvLocationActFrg = rootView.findViewById(id);
      if (tvLocationActFrg == null) {
        break missingId;
      }

      id = R.id.tv_person_act_frg;
      AppCompatTextView tvPersonActFrg = rootView.findViewById(id);
      if (tvPersonActFrg == null) {
        break missingId;
      }

      id = R.id.tv_time_act_frg;
      AppCompatTextView tvTimeActFrg = rootView.findViewById(id);
      if (tvTimeActFrg == null) {
        break missingId;
      }

      // Casting the root comes last; a layout with a non-ConstraintLayout root throws
      // ClassCastException here.
      return new RenderActFrgBinding((ConstraintLayout) rootView, iconActFrg, nameActFrg,
          tvLocationActFrg, tvPersonActFrg, tvTimeActFrg);
    }
    // The resource name replaces the numeric ID, so the message ends with an entry such as
    // id/tv_person_act_frg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the render_act_detail_host layout as four AppCompatTextViews and one AppCompatImageView
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which finds the
 * five children by ID in a fixed order and hands them to the private constructor. A missing child
 * makes bind throw, naming the first ID it could not find.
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

public final class RenderActDetailHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView describeActDetailHost;

  @NonNull
  public final AppCompatTextView forkActDetailHost;

  /**
   * The only image view in this binding, so callers can use AppCompatImageView methods on it
   * without casting.
   */
  @NonNull
  public final AppCompatImageView logoActDetailHost;

  @NonNull
  public final AppCompatTextView nameActDetailHost;

  @NonNull
  public final AppCompatTextView numActDetailHost;

  private RenderActDetailHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView describeActDetailHost,
      @NonNull AppCompatTextView forkActDetailHost, @NonNull AppCompatImageView logoActDetailHost,
      @NonNull AppCompatTextView nameActDetailHost, @NonNull AppCompatTextView numActDetailHost) {
    this.rootView = rootView;
    this.describeActDetailHost = describeActDetailHost;
    this.forkActDetailHost = forkActDetailHost;
    this.logoActDetailHost = logoActDetailHost;
    this.nameActDetailHost = nameActDetailHost;
    this.numActDetailHost = numActDetailHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderActDetailHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderActDetailHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachment depends on attachToParent below.
    View root = inflater.inflate(R.layout.render_act_detail_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderActDetailHostBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. For example, if logo_act_detail_host is absent,
    // describe and fork are found first, id is R.id.logo_act_detail_host at the break, and that
    // entry is reported even if name or num are also absent.
    missingId: {
      id = R.id.describe_act_detail_host;
      AppCompatTextView describeActDetailHost = rootView.findViewById(id);
      if (describeActDetailHost == null) {
        break missingId;
      }

      id = R.id.fork_act_detail_host;
      AppCompatTextView forkActDetailHost = rootView.findViewById(id);
      if (forkActDetailHost == null) {
        break missingId;
      }

      id = R.id.logo_act_detail_host;
      // The assignment casts the generic result; a view with this ID that is not an
      // AppCompatImageView throws ClassCastException instead of breaking out.
      AppCompatImageView logoActDetailHost = rootView.findViewById(id);
      if (logoActDetailHost == null) {
        break missingId;
      }

      id = R.id.name_act_detail_host;
      AppCompatTextView nameActDetailHost = rootView.findViewById(id);
      if (nameActDetailHost == null) {
        break missingId;
      }

      id = R.id.num_act_detail_host;
      AppCompatTextView numActDetailHost = rootView.findViewById(id);
      if (numActDetailHost == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found; a different root class
      // throws ClassCastException.
      return new RenderActDetailHostBinding((ConstraintLayout) rootView, describeActDetailHost,
          forkActDetailHost, logoActDetailHost, nameActDetailHost, numActDetailHost);
    }
    // getResourceName gives the readable name, so the message reads like "Missing required view
    // with ID: …:id/logo_act_detail_host".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the render_act_frg_filter_item layout, whose root view is itself a single
 * AppCompatTextView. bind does no ID lookup: it checks for null, casts the root once for each
 * field, and passes it to the private constructor, so rootView and nameActFrgFilterItem refer to
 * the same view.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class RenderActFrgFilterItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object getRoot returns, exposed as a named public field.
   */
  @NonNull
  public final AppCompatTextView nameActFrgFilterItem;

  private RenderActFrgFilterItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView nameActFrgFilterItem) {
    this.rootView = rootView;
    this.nameActFrgFilterItem = nameActFrgFilterItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderActFrgFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderActFrgFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.render_act_frg_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderActFrgFilterItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard against a null root and reports
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, before the binding is built.
    AppCompatTextView nameActFrgFilterItem = (AppCompatTextView) rootView;

    return new RenderActFrgFilterItemBinding((AppCompatTextView) rootView, nameActFrgFilterItem);
  }
}

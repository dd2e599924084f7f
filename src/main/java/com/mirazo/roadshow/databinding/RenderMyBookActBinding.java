/*
 * Binds the render_my_book_act layout, which nests a layout bound by RenderActFrgBinding along
 * with two AppCompatTextView children under a ConstraintLayout root. bind finds the nested view,
 * hands it to RenderActFrgBinding.bind, then finds the two text views. It stores the nested
 * binding rather than the raw view.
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

public final class RenderMyBookActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object, not a view; the nested layout's children are reached through this
   * field.
   */
  @NonNull
  public final RenderActFrgBinding mainMyBookAct;

  @NonNull
  public final AppCompatTextView phoneMyBookAct;

  @NonNull
  public final AppCompatTextView statusMyBookAct;

  private RenderMyBookActBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenderActFrgBinding mainMyBookAct, @NonNull AppCompatTextView phoneMyBookAct,
      @NonNull AppCompatTextView statusMyBookAct) {
    this.rootView = rootView;
    this.mainMyBookAct = mainMyBookAct;
    this.phoneMyBookAct = phoneMyBookAct;
    this.statusMyBookAct = statusMyBookAct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderMyBookActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderMyBookActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.render_my_book_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderMyBookActBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.main_my_book_act;
      View mainMyBookAct = rootView.findViewById(id);
      if (mainMyBookAct == null) {
        break missingId;
      }
      // The nested view is bound right after its lookup. Any exception thrown by
      // RenderActFrgBinding.bind therefore surfaces before phone and status are searched, and does
      // not go through the missing-ID exception below.
      RenderActFrgBinding binding_mainMyBookAct = RenderActFrgBinding.bind(mainMyBookAct);

      // The remaining lookups follow the same pattern; a missing phone or status view breaks out
      // with its own ID.
      id = R.id.phone_my_book_act;
      AppCompatTextView phoneMyBookAct = rootView.findViewById(id);
      if (phoneMyBookAct == null) {
        break missingId;
      }

      id = R.id.status_my_book_act;
      AppCompatTextView statusMyBookAct = rootView.findViewById(id);
      if (statusMyBookAct == null) {
        break missingId;
      }

      return new RenderMyBookActBinding((ConstraintLayout) rootView, binding_mainMyBookAct,
          phoneMyBookAct, statusMyBookAct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

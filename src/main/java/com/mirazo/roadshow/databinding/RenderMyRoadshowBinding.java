/*
 * Gives typed access to the ten child views of the render_my_roadshow layout: eight
 * AppCompatTextView, one plain View named line and one LinearLayout, all under a ConstraintLayout
 * root. inflate builds the tree and calls bind, which runs ten lookups in field order and returns
 * an instance only when all of them succeed. Otherwise it throws a NullPointerException naming the
 * first missing ID. The private constructor only copies references, so the fields hold exactly
 * what bind found.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class RenderMyRoadshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView describeMyRoadshow;

  @NonNull
  public final AppCompatTextView detailMyRoadshow;

  @NonNull
  public final AppCompatTextView gzMyRoadshow;

  @NonNull
  public final AppCompatTextView lcMyRoadshow;

  /**
   * Typed as View, so bind accepts any view class for this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nameMyRoadshow;

  @NonNull
  public final AppCompatTextView openMyRoadshow;

  @NonNull
  public final AppCompatTextView rzMyRoadshow;

  /**
   * A LinearLayout container rather than a text view; its own children are not bound here.
   */
  @NonNull
  public final LinearLayout statusMyRoadshow;

  @NonNull
  public final AppCompatTextView ywMyRoadshow;

  private RenderMyRoadshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView describeMyRoadshow, @NonNull AppCompatTextView detailMyRoadshow,
      @NonNull AppCompatTextView gzMyRoadshow, @NonNull AppCompatTextView lcMyRoadshow,
      @NonNull View line, @NonNull AppCompatTextView nameMyRoadshow,
      @NonNull AppCompatTextView openMyRoadshow, @NonNull AppCompatTextView rzMyRoadshow,
      @NonNull LinearLayout statusMyRoadshow, @NonNull AppCompatTextView ywMyRoadshow) {
    this.rootView = rootView;
    this.describeMyRoadshow = describeMyRoadshow;
    this.detailMyRoadshow = detailMyRoadshow;
    this.gzMyRoadshow = gzMyRoadshow;
    this.lcMyRoadshow = lcMyRoadshow;
    this.line = line;
    this.nameMyRoadshow = nameMyRoadshow;
    this.openMyRoadshow = openMyRoadshow;
    this.rzMyRoadshow = rzMyRoadshow;
    this.statusMyRoadshow = statusMyRoadshow;
    this.ywMyRoadshow = ywMyRoadshow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderMyRoadshowBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderMyRoadshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the branch below calls addView on it.
    View root = inflater.inflate(R.layout.render_my_roadshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderMyRoadshowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if rz_my_roadshow is absent, the first seven lookups succeed, id is set to the rz
    // ID, and the null check breaks out, so the exception names it. status and yw are never looked
    // up.
    missingId: {
      id = R.id.describe_my_roadshow;
      AppCompatTextView describeMyRoadshow = rootView.findViewById(id);
      if (describeMyRoadshow == null) {
        break missingId;
      }

      id = R.id.detail_my_roadshow;
      AppCompatTextView detailMyRoadshow = rootView.findViewById(id);
      if (detailMyRoadshow == null) {
        break missingId;
      }

      id = R.id.gz_my_roadshow;
      AppCompatTextView gzMyRoadshow = rootView.findViewById(id);
      if (gzMyRoadshow == null) {
        break missingId;
      }

      id = R.id.lc_my_roadshow;
      AppCompatTextView lcMyRoadshow = rootView.findViewById(id);
      if (lcMyRoadshow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_my_roadshow;
      AppCompatTextView nameMyRoadshow = rootView.findViewById(id);
      if (nameMyRoadshow == null) {
        break missingId;
      }

      id = R.id.open_my_roadshow;
      AppCompatTextView openMyRoadshow = rootView.findViewById(id);
      if (openMyRoadshow == null) {
        break missingId;
      }

      id = R.id.rz_my_roadshow;
      AppCompatTextView rzMyRoadshow = rootView.findViewById(id);
      if (rzMyRoadshow == null) {
        break missingId;
      }

      id = R.id.status_my_roadshow;
      // Assigning to LinearLayout means a view with this ID of another type throws
      // ClassCastException here rather than reaching the null check.
      LinearLayout statusMyRoadshow = rootView.findViewById(id);
      if (statusMyRoadshow == null) {
        break missingId;
      }

      id = R.id.yw_my_roadshow;
      AppCompatTextView ywMyRoadshow = rootView.findViewById(id);
      if (ywMyRoadshow == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several of the ten
      // references share the AppCompatTextView type, so a swap would still compile.
      return new RenderMyRoadshowBinding((ConstraintLayout) rootView, describeMyRoadshow,
          detailMyRoadshow, gzMyRoadshow, lcMyRoadshow, line, nameMyRoadshow, openMyRoadshow,
          rzMyRoadshow, statusMyRoadshow, ywMyRoadshow);
    }
    // Reached only by a break, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the render_roadshow_detail_a_item layout: a ConstraintLayout root holding an image view,
 * two text views and two views typed only as View. inflate creates the tree, optionally adds it to
 * a parent, then calls bind. bind checks the five ids one after another; the first null breaks out
 * of the labelled block with that id kept, and the code after the block throws naming it. Only
 * when all five are found is a binding built.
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

public final class RenderRoadshowDetailAItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView circleAItemRoadshowDetail;

  @NonNull
  public final AppCompatTextView docAItemRoadshowDetail;

  @NonNull
  public final AppCompatTextView timeAItemRoadshowDetail;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup and no cast can fail for
   * it.
   */
  @NonNull
  public final View vaAItemRoadshowDetail;

  @NonNull
  public final View vbAItemRoadshowDetail;

  private RenderRoadshowDetailAItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView circleAItemRoadshowDetail,
      @NonNull AppCompatTextView docAItemRoadshowDetail,
      @NonNull AppCompatTextView timeAItemRoadshowDetail,
      @NonNull View vaAItemRoadshowDetail, @NonNull View vbAItemRoadshowDetail) {
    this.rootView = rootView;
    this.circleAItemRoadshowDetail = circleAItemRoadshowDetail;
    this.docAItemRoadshowDetail = docAItemRoadshowDetail;
    this.timeAItemRoadshowDetail = timeAItemRoadshowDetail;
    this.vaAItemRoadshowDetail = vaAItemRoadshowDetail;
    this.vbAItemRoadshowDetail = vbAItemRoadshowDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderRoadshowDetailAItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderRoadshowDetailAItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.render_roadshow_detail_a_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderRoadshowDetailAItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run circle, doc, time, va, vb. For example, if doc and vb are both missing, the
      // break fires at doc, so only the doc id is reported.
      id = R.id.circle_a_item_roadshow_detail;
      AppCompatImageView circleAItemRoadshowDetail = rootView.findViewById(id);
      if (circleAItemRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.doc_a_item_roadshow_detail;
      AppCompatTextView docAItemRoadshowDetail = rootView.findViewById(id);
      if (docAItemRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.time_a_item_roadshow_detail;
      AppCompatTextView timeAItemRoadshowDetail = rootView.findViewById(id);
      if (timeAItemRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.va_a_item_roadshow_detail;
      // No typed cast is involved here, so presence of the id is the only requirement.
      View vaAItemRoadshowDetail = rootView.findViewById(id);
      if (vaAItemRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.vb_a_item_roadshow_detail;
      View vbAItemRoadshowDetail = rootView.findViewById(id);
      if (vbAItemRoadshowDetail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout; the
      // five children are passed in the same order as the constructor's parameters.
      return new RenderRoadshowDetailAItemBinding((ConstraintLayout) rootView,
          circleAItemRoadshowDetail, docAItemRoadshowDetail, timeAItemRoadshowDetail,
          vaAItemRoadshowDetail, vbAItemRoadshowDetail);
    }
    // id still holds the last value assigned before the break, which is exactly the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the render_roadshow_detail_b layout: a ConstraintLayout root holding ten text views, each
 * exposed as a public final field. The inflate overloads create the view tree and forward it to
 * bind. bind looks the ten ids up one by one in the same order as the fields. A single int id is
 * reused across all lookups, so when a lookup returns null and the code leaves the labelled block,
 * the throw after the block reports that id. A binding is returned only when every child exists
 * and the root is a ConstraintLayout.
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

public final class RenderRoadshowDetailBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bpBRoadshowDetail;

  @NonNull
  public final AppCompatTextView daBRoadshowDetail;

  @NonNull
  public final AppCompatTextView dbBRoadshowDetail;

  @NonNull
  public final AppCompatTextView describeBRoadshowDetail;

  @NonNull
  public final AppCompatTextView gzBRoadshowDetail;

  @NonNull
  public final AppCompatTextView lcBRoadshowDetail;

  @NonNull
  public final AppCompatTextView nameBRoadshowDetail;

  @NonNull
  public final AppCompatTextView rzBRoadshowDetail;

  @NonNull
  public final AppCompatTextView titleBRoadshowDetail;

  @NonNull
  public final AppCompatTextView ywBRoadshowDetail;

  /**
   * All ten text-view parameters share one type, so only their position ties each view to its
   * field; the call in bind must keep this order.
   */
  private RenderRoadshowDetailBBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bpBRoadshowDetail, @NonNull AppCompatTextView daBRoadshowDetail,
      @NonNull AppCompatTextView dbBRoadshowDetail,
      @NonNull AppCompatTextView describeBRoadshowDetail,
      @NonNull AppCompatTextView gzBRoadshowDetail,
      @NonNull AppCompatTextView lcBRoadshowDetail,
      @NonNull AppCompatTextView nameBRoadshowDetail,
      @NonNull AppCompatTextView rzBRoadshowDetail,
      @NonNull AppCompatTextView titleBRoadshowDetail,
      @NonNull AppCompatTextView ywBRoadshowDetail) {
    this.rootView = rootView;
    this.bpBRoadshowDetail = bpBRoadshowDetail;
    this.daBRoadshowDetail = daBRoadshowDetail;
    this.dbBRoadshowDetail = dbBRoadshowDetail;
    this.describeBRoadshowDetail = describeBRoadshowDetail;
    this.gzBRoadshowDetail = gzBRoadshowDetail;
    this.lcBRoadshowDetail = lcBRoadshowDetail;
    this.nameBRoadshowDetail = nameBRoadshowDetail;
    this.rzBRoadshowDetail = rzBRoadshowDetail;
    this.titleBRoadshowDetail = titleBRoadshowDetail;
    this.ywBRoadshowDetail = ywBRoadshowDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderRoadshowDetailBBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved against a container, and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderRoadshowDetailBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root rather than
    // the parent, which bind relies on when it casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.render_roadshow_detail_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderRoadshowDetailBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order from bp through yw. For example, if describe, rz and yw are all
      // absent, the checks for bp, da and db pass, describe fails, and the exception names only
      // describe_b_roadshow_detail.
      id = R.id.bp_b_roadshow_detail;
      AppCompatTextView bpBRoadshowDetail = rootView.findViewById(id);
      if (bpBRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.da_b_roadshow_detail;
      AppCompatTextView daBRoadshowDetail = rootView.findViewById(id);
      if (daBRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.db_b_roadshow_detail;
      AppCompatTextView dbBRoadshowDetail = rootView.findViewById(id);
      if (dbBRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.describe_b_roadshow_detail;
      AppCompatTextView describeBRoadshowDetail = rootView.findViewById(id);
      if (describeBRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.gz_b_roadshow_detail;
      AppCompatTextView gzBRoadshowDetail = rootView.findViewById(id);
      if (gzBRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.lc_b_roadshow_detail;
      AppCompatTextView lcBRoadshowDetail = rootView.findViewById(id);
      if (lcBRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.name_b_roadshow_detail;
      // Each found view stays a local inside the block; the locals are used only when all ten
      // lookups succeed.
      AppCompatTextView nameBRoadshowDetail = rootView.findViewById(id);
      if (nameBRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.rz_b_roadshow_detail;
      AppCompatTextView rzBRoadshowDetail = rootView.findViewById(id);
      if (rzBRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.title_b_roadshow_detail;
      AppCompatTextView titleBRoadshowDetail = rootView.findViewById(id);
      if (titleBRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.yw_b_roadshow_detail;
      AppCompatTextView ywBRoadshowDetail = rootView.findViewById(id);
      if (ywBRoadshowDetail == null) {
        break missingId;
      }

      // Argument order mirrors the lookup and constructor order; swapping two of these same-typed
      // views would compile but bind the wrong widget to a field.
      return new RenderRoadshowDetailBBinding((ConstraintLayout) rootView, bpBRoadshowDetail,
          daBRoadshowDetail, dbBRoadshowDetail, describeBRoadshowDetail, gzBRoadshowDetail,
          lcBRoadshowDetail, nameBRoadshowDetail, rzBRoadshowDetail, titleBRoadshowDetail,
          ywBRoadshowDetail);
    }
    // After a break, id is the failed lookup; getResourceName returns its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

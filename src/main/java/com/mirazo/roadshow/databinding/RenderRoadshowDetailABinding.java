/*
 * Binds the render_roadshow_detail_a layout: a ConstraintLayout root with a RecyclerView and two
 * text views. inflate builds the tree and calls bind. bind looks the three children up in order
 * (recycler, tip, title) and stops at the first null, turning its id into a readable resource name
 * for the thrown NullPointerException. On success every field is non-null and fixed for the
 * binding's lifetime.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class RenderRoadshowDetailABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerARoadshowDetail;

  @NonNull
  public final AppCompatTextView tipARoadshowDetail;

  @NonNull
  public final AppCompatTextView titleARoadshowDetail;

  private RenderRoadshowDetailABinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerARoadshowDetail,
      @NonNull AppCompatTextView tipARoadshowDetail,
      @NonNull AppCompatTextView titleARoadshowDetail) {
    this.rootView = rootView;
    this.recyclerARoadshowDetail = recyclerARoadshowDetail;
    this.tipARoadshowDetail = tipARoadshowDetail;
    this.titleARoadshowDetail = titleARoadshowDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderRoadshowDetailABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderRoadshowDetailABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the view is added by hand below; a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.render_roadshow_detail_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderRoadshowDetailABinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order matters only for the message: when several children are missing, the recycler
      // is reported before the two text views.
      id = R.id.recycler_a_roadshow_detail;
      RecyclerView recyclerARoadshowDetail = rootView.findViewById(id);
      if (recyclerARoadshowDetail == null) {
        break missingId;
      }

      id = R.id.tip_a_roadshow_detail;
      AppCompatTextView tipARoadshowDetail = rootView.findViewById(id);
      if (tipARoadshowDetail == null) {
        break missingId;
      }

      id = R.id.title_a_roadshow_detail;
      AppCompatTextView titleARoadshowDetail = rootView.findViewById(id);
      if (titleARoadshowDetail == null) {
        break missingId;
      }

      // The constructor argument order must match the parameter order, since both text views share
      // one type and a swap would still compile.
      return new RenderRoadshowDetailABinding((ConstraintLayout) rootView, recyclerARoadshowDetail,
          tipARoadshowDetail, titleARoadshowDetail);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the failing
    // layout entry readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

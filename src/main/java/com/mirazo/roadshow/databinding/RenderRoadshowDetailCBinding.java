/*
 * Binds the render_roadshow_detail_c layout: a ConstraintLayout root with four text views for
 * company, contact, name and title. inflate builds the tree, adds it to the parent only when
 * asked, and delegates to bind. bind resolves the four ids in that order and stops at the first
 * missing one, whose resource name goes into a NullPointerException. Otherwise it wraps the root
 * and children in an immutable binding.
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

public final class RenderRoadshowDetailCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView companyCRoadshowDetail;

  @NonNull
  public final AppCompatTextView contactCRoadshowDetail;

  @NonNull
  public final AppCompatTextView nameCRoadshowDetail;

  @NonNull
  public final AppCompatTextView titleCRoadshowDetail;

  /**
   * Four parameters of the same type; their order, not their type, decides which field receives
   * which view.
   */
  private RenderRoadshowDetailCBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView companyCRoadshowDetail,
      @NonNull AppCompatTextView contactCRoadshowDetail,
      @NonNull AppCompatTextView nameCRoadshowDetail,
      @NonNull AppCompatTextView titleCRoadshowDetail) {
    this.rootView = rootView;
    this.companyCRoadshowDetail = companyCRoadshowDetail;
    this.contactCRoadshowDetail = contactCRoadshowDetail;
    this.nameCRoadshowDetail = nameCRoadshowDetail;
    this.titleCRoadshowDetail = titleCRoadshowDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderRoadshowDetailCBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderRoadshowDetailCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent because false is passed; a null parent combined
    // with attachToParent true makes addView fail.
    View root = inflater.inflate(R.layout.render_roadshow_detail_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderRoadshowDetailCBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // For example, if only the name view is missing, company and contact pass, then id becomes
      // the name id and the break leaves the block holding it.
      id = R.id.company_c_roadshow_detail;
      AppCompatTextView companyCRoadshowDetail = rootView.findViewById(id);
      if (companyCRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.contact_c_roadshow_detail;
      AppCompatTextView contactCRoadshowDetail = rootView.findViewById(id);
      if (contactCRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.name_c_roadshow_detail;
      AppCompatTextView nameCRoadshowDetail = rootView.findViewById(id);
      if (nameCRoadshowDetail == null) {
        break missingId;
      }

      id = R.id.title_c_roadshow_detail;
      AppCompatTextView titleCRoadshowDetail = rootView.findViewById(id);
      if (titleCRoadshowDetail == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's root is some other type; this is the
      // only path that returns a binding.
      return new RenderRoadshowDetailCBinding((ConstraintLayout) rootView, companyCRoadshowDetail,
          contactCRoadshowDetail, nameCRoadshowDetail, titleCRoadshowDetail);
    }
    // Builds the message from the id kept by the failed check; execution never reaches here when
    // all four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

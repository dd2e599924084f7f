/*
 * Gives typed access to every required view of the activity_edit_basic_info layout, so callers
 * read fields instead of searching the view tree. Both inflate overloads inflate that layout and
 * pass the root to bind. Code that already has an inflated view calls bind directly. bind looks up
 * each id in a fixed order and wraps the top_ebi view in a nested TopRightTwoBinding; only after
 * every lookup succeeds does it call the private constructor. Once built, the object just holds
 * these references, and getRoot returns the ConstraintLayout that was handed to bind.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class ActivityEditBasicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cityEbi;

  @NonNull
  public final AppCompatTextView companyEbi;

  @NonNull
  public final AppCompatTextView emailEbi;

  @NonNull
  public final AppCompatEditText etCityEbi;

  @NonNull
  public final AppCompatEditText etCompanyEbi;

  @NonNull
  public final AppCompatEditText etEmailEbi;

  @NonNull
  public final AppCompatEditText etNameEbi;

  @NonNull
  public final AppCompatEditText etPositionEbi;

  @NonNull
  public final Guideline guidelineEndBi;

  @NonNull
  public final Guideline guidelineStartBi;

  @NonNull
  public final AppCompatImageView headEbi;

  @NonNull
  public final View lineCityEbi;

  @NonNull
  public final View lineCompanyEbi;

  @NonNull
  public final View lineEmailEbi;

  @NonNull
  public final View lineHeadEbi;

  @NonNull
  public final View lineNameEbi;

  @NonNull
  public final View linePhoneEbi;

  @NonNull
  public final View linePositionEbi;

  @NonNull
  public final AppCompatTextView nameEbi;

  @NonNull
  public final AppCompatTextView phoneEbi;

  @NonNull
  public final AppCompatTextView positionEbi;

  /**
   * Holds the binding of the included top_ebi layout, not the View itself, so callers reach that
   * layout's members through TopRightTwoBinding.
   */
  @NonNull
  public final TopRightTwoBinding topEbi;

  @NonNull
  public final AppCompatTextView tvPhoneEbi;

  private ActivityEditBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cityEbi, @NonNull AppCompatTextView companyEbi,
      @NonNull AppCompatTextView emailEbi, @NonNull AppCompatEditText etCityEbi,
      @NonNull AppCompatEditText etCompanyEbi, @NonNull AppCompatEditText etEmailEbi,
      @NonNull AppCompatEditText etNameEbi, @NonNull AppCompatEditText etPositionEbi,
      @NonNull Guideline guidelineEndBi, @NonNull Guideline guidelineStartBi,
      @NonNull AppCompatImageView headEbi, @NonNull View lineCityEbi, @NonNull View lineCompanyEbi,
      @NonNull View lineEmailEbi, @NonNull View lineHeadEbi, @NonNull View lineNameEbi,
      @NonNull View linePhoneEbi, @NonNull View linePositionEbi, @NonNull AppCompatTextView nameEbi,
      @NonNull AppCompatTextView phoneEbi, @NonNull AppCompatTextView positionEbi,
      @NonNull TopRightTwoBinding topEbi, @NonNull AppCompatTextView tvPhoneEbi) {
    this.rootView = rootView;
    this.cityEbi = cityEbi;
    this.companyEbi = companyEbi;
    this.emailEbi = emailEbi;
    this.etCityEbi = etCityEbi;
    this.etCompanyEbi = etCompanyEbi;
    this.etEmailEbi = etEmailEbi;
    this.etNameEbi = etNameEbi;
    this.etPositionEbi = etPositionEbi;
    this.guidelineEndBi = guidelineEndBi;
    this.guidelineStartBi = guidelineStartBi;
    this.headEbi = headEbi;
    this.lineCityEbi = lineCityEbi;
    this.lineCompanyEbi = lineCompanyEbi;
    this.lineEmailEbi = lineEmailEbi;
    this.lineHeadEbi = lineHeadEbi;
    this.lineNameEbi = lineNameEbi;
    this.linePhoneEbi = linePhoneEbi;
    this.linePositionEbi = linePositionEbi;
    this.nameEbi = nameEbi;
    this.phoneEbi = phoneEbi;
    this.positionEbi = positionEbi;
    this.topEbi = topEbi;
    this.tvPhoneEbi = tvPhoneEbi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent only
    // lets the inflater build layout params suited to that container, and attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_edit_basic_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is added, so if a view is missing, bind throws while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditBasicInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.city_ebi;
      // findViewById checks rootView and its descendants. The result is cast to the declared type
      // on assignment, so a view of another class under this id throws ClassCastException instead
      // of reaching the null check.
      AppCompatTextView cityEbi = rootView.findViewById(id);
      if (cityEbi == null) {
        break missingId;
      }

      id = R.id.company_ebi;
      AppCompatTextView companyEbi = rootView.findViewById(id);
      if (companyEbi == null) {
        break missingId;
      }

      id = R.id.email_ebi;
      AppCompatTextView emailEbi = rootView.findViewById(id);
      if (emailEbi == null) {
        break missingId;
      }

      id = R.id.et_city_ebi;
      AppCompatEditText etCityEbi = rootView.findViewById(id);
      if (etCityEbi == null) {
        break missingId;
      }

      id = R.id.et_company_ebi;
      AppCompatEditText etCompanyEbi = rootView.findViewById(id);
      if (etCompanyEbi == null) {
        break missingId;
      }

      id = R.id.et_email_ebi;
      AppCompatEditText etEmailEbi = rootView.findViewById(id);
      if (etEmailEbi == null) {
        break missingId;
      }

      id = R.id.et_name_ebi;
      AppCompatEditText etNameEbi = rootView.findViewById(id);
      if (etNameEbi == null) {
        break missingId;
      }

      id = R.id.et_position_ebi;
      AppCompatEditText etPositionEbi = rootView.findViewById(id);
      if (etPositionEbi == null) {
        break missingId;
      }

      id = R.id.guideline_end_bi;
      Guideline guidelineEndBi = rootView.findViewById(id);
      if (guidelineEndBi == null) {
        break missingId;
      }

      id = R.id.guideline_start_bi;
      Guideline guidelineStartBi = rootView.findViewById(id);
      if (guidelineStartBi == null) {
        break missingId;
      }

      id = R.id.head_ebi;
      AppCompatImageView headEbi = rootView.findViewById(id);
      if (headEbi == null) {
        break missingId;
      }

      id = R.id.line_city_ebi;
      View lineCityEbi = rootView.findViewById(id);
      if (lineCityEbi == null) {
        break missingId;
      }

      id = R.id.line_company_ebi;
      View lineCompanyEbi = rootView.findViewById(id);
      if (lineCompanyEbi == null) {
        break missingId;
      }

      id = R.id.line_email_ebi;
      View lineEmailEbi = rootView.findViewById(id);
      if (lineEmailEbi == null) {
        break missingId;
      }

      id = R.id.line_head_ebi;
      View lineHeadEbi = rootView.findViewById(id);
      if (lineHeadEbi == null) {
        break missingId;
      }

      id = R.id.line_name_ebi;
      View lineNameEbi = rootView.findViewById(id);
      if (lineNameEbi == null) {
        break missingId;
      }

      id = R.id.line_phone_ebi;
      View linePhoneEbi = rootView.findViewById(id);
      if (linePhoneEbi == null) {
        break missingId;
      }

      id = R.id.line_position_ebi;
      View linePositionEbi = rootView.findViewById(id);
      if (linePositionEbi == null) {
        break missingId;
      }

      id = R.id.name_ebi;
      AppCompatTextView nameEbi = rootView.findViewById(id);
      if (nameEbi == null) {
        break missingId;
      }

      id = R.id.phone_ebi;
      AppCompatTextView phoneEbi = rootView.findViewById(id);
      if (phoneEbi == null) {
        break missingId;
      }

      id = R.id.position_ebi;
      AppCompatTextView positionEbi = rootView.findViewById(id);
      if (positionEbi == null) {
        break missingId;
      }

      id = R.id.top_ebi;
      // Found as a plain View because it is the root of an included layout. It is wrapped by
      // TopRightTwoBinding.bind right away, before tv_phone_ebi is looked up.
      View topEbi = rootView.findViewById(id);
      if (topEbi == null) {
        break missingId;
      }
      TopRightTwoBinding binding_topEbi = TopRightTwoBinding.bind(topEbi);

      id = R.id.tv_phone_ebi;
      AppCompatTextView tvPhoneEbi = rootView.findViewById(id);
      if (tvPhoneEbi == null) {
        break missingId;
      }

      // Reached only when every lookup passed. Casting rootView to ConstraintLayout here throws
      // ClassCastException if the layout root is another class, even though all children were
      // found.
      return new ActivityEditBasicInfoBinding((ConstraintLayout) rootView, cityEbi, companyEbi,
          emailEbi, etCityEbi, etCompanyEbi, etEmailEbi, etNameEbi, etPositionEbi, guidelineEndBi,
          guidelineStartBi, headEbi, lineCityEbi, lineCompanyEbi, lineEmailEbi, lineHeadEbi,
          lineNameEbi, linePhoneEbi, linePositionEbi, nameEbi, phoneEbi, positionEbi, binding_topEbi,
          tvPhoneEbi);
    }
    // Example: if the first ten ids are found but head_ebi is not, the break leaves id holding
    // R.id.head_ebi. getResourceName turns that into a full name ending in id/head_ebi, which
    // becomes the message of the thrown exception, so no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

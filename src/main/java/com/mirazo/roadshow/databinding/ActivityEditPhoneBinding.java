/*
 * Gives typed access to every required view of the activity_edit_phone layout. The inflate
 * overloads inflate that layout and pass the root to bind. bind checks twelve ids in a fixed
 * order, wraps the title_edit_phone view in a nested TopRightTwoBinding, and builds the object
 * only when all are present. After that, the instance only holds the references; getRoot returns
 * the ConstraintLayout given to bind.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class ActivityEditPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCodeEditPhone;

  @NonNull
  public final AppCompatEditText etPhoneEditPhone;

  @NonNull
  public final Guideline guideEEditPhone;

  @NonNull
  public final Guideline guideSEditPhone;

  @NonNull
  public final ImageView ivLineCodeEditPhone;

  @NonNull
  public final ImageView ivLineEditPhone;

  @NonNull
  public final ImageView ivLinePhoneEditPhone;

  /**
   * The binding of the included title_edit_phone layout rather than the view itself.
   */
  @NonNull
  public final TopRightTwoBinding titleEditPhone;

  @NonNull
  public final AppCompatTextView tv86EditPhone;

  @NonNull
  public final AppCompatTextView tvDescribeEditPhone;

  @NonNull
  public final AppCompatTextView tvEditPhoneEditPhone;

  @NonNull
  public final AppCompatTextView tvSendEditPhone;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityEditPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCodeEditPhone, @NonNull AppCompatEditText etPhoneEditPhone,
      @NonNull Guideline guideEEditPhone, @NonNull Guideline guideSEditPhone,
      @NonNull ImageView ivLineCodeEditPhone, @NonNull ImageView ivLineEditPhone,
      @NonNull ImageView ivLinePhoneEditPhone, @NonNull TopRightTwoBinding titleEditPhone,
      @NonNull AppCompatTextView tv86EditPhone, @NonNull AppCompatTextView tvDescribeEditPhone,
      @NonNull AppCompatTextView tvEditPhoneEditPhone, @NonNull AppCompatTextView tvSendEditPhone) {
    this.rootView = rootView;
    this.etCodeEditPhone = etCodeEditPhone;
    this.etPhoneEditPhone = etPhoneEditPhone;
    this.guideEEditPhone = guideEEditPhone;
    this.guideSEditPhone = guideSEditPhone;
    this.ivLineCodeEditPhone = ivLineCodeEditPhone;
    this.ivLineEditPhone = ivLineEditPhone;
    this.ivLinePhoneEditPhone = ivLinePhoneEditPhone;
    this.titleEditPhone = titleEditPhone;
    this.tv86EditPhone = tv86EditPhone;
    this.tvDescribeEditPhone = tvDescribeEditPhone;
    this.tvEditPhoneEditPhone = tvEditPhoneEditPhone;
    this.tvSendEditPhone = tvSendEditPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only supplies layout params here, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_edit_phone, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhoneBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_code_edit_phone;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException.
      AppCompatEditText etCodeEditPhone = rootView.findViewById(id);
      if (etCodeEditPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_edit_phone;
      AppCompatEditText etPhoneEditPhone = rootView.findViewById(id);
      if (etPhoneEditPhone == null) {
        break missingId;
      }

      id = R.id.guide_e_edit_phone;
      Guideline guideEEditPhone = rootView.findViewById(id);
      if (guideEEditPhone == null) {
        break missingId;
      }

      id = R.id.guide_s_edit_phone;
      Guideline guideSEditPhone = rootView.findViewById(id);
      if (guideSEditPhone == null) {
        break missingId;
      }

      id = R.id.iv_line_code_edit_phone;
      ImageView ivLineCodeEditPhone = rootView.findViewById(id);
      if (ivLineCodeEditPhone == null) {
        break missingId;
      }

      id = R.id.iv_line_edit_phone;
      ImageView ivLineEditPhone = rootView.findViewById(id);
      if (ivLineEditPhone == null) {
        break missingId;
      }

      id = R.id.iv_line_phone_edit_phone;
      ImageView ivLinePhoneEditPhone = rootView.findViewById(id);
      if (ivLinePhoneEditPhone == null) {
        break missingId;
      }

      id = R.id.title_edit_phone;
      // Found as a plain View because it roots an included layout, then passed straight to
      // TopRightTwoBinding.bind before the text views after it are checked.
      View titleEditPhone = rootView.findViewById(id);
      if (titleEditPhone == null) {
        break missingId;
      }
      TopRightTwoBinding binding_titleEditPhone = TopRightTwoBinding.bind(titleEditPhone);

      id = R.id.tv_86_edit_phone;
      AppCompatTextView tv86EditPhone = rootView.findViewById(id);
      if (tv86EditPhone == null) {
        break missingId;
      }

      id = R.id.tv_describe_edit_phone;
      AppCompatTextView tvDescribeEditPhone = rootView.findViewById(id);
      if (tvDescribeEditPhone == null) {
        break missingId;
      }

      id = R.id.tv_edit_phone_edit_phone;
      AppCompatTextView tvEditPhoneEditPhone = rootView.findViewById(id);
      if (tvEditPhoneEditPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_edit_phone;
      AppCompatTextView tvSendEditPhone = rootView.findViewById(id);
      if (tvSendEditPhone == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another
      // class, even after all twelve lookups pass.
      return new ActivityEditPhoneBinding((ConstraintLayout) rootView, etCodeEditPhone,
          etPhoneEditPhone, guideEEditPhone, guideSEditPhone, ivLineCodeEditPhone, ivLineEditPhone,
          ivLinePhoneEditPhone, binding_titleEditPhone, tv86EditPhone, tvDescribeEditPhone,
          tvEditPhoneEditPhone, tvSendEditPhone);
    }
    // Example: if the first eleven ids are found but tv_send_edit_phone is not, id still holds
    // R.id.tv_send_edit_phone, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the thirteen required views of the activity_login layout, all looked up
 * directly with no included layout bound. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks each id in a fixed order and constructs the object only when every one
 * is found; otherwise it throws, naming the first missing id. The built instance just holds the
 * references, and getRoot returns the ConstraintLayout passed to bind.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCodeLogin;

  @NonNull
  public final AppCompatEditText etPhoneLogin;

  @NonNull
  public final AppCompatImageView ivBackLogin;

  @NonNull
  public final ImageView ivLineCodeLogin;

  @NonNull
  public final ImageView ivLineLogin;

  @NonNull
  public final ImageView ivLinePhoneLogin;

  /**
   * Declared as the platform CheckBox, so the view under phone_login_check must be a CheckBox or a
   * subclass of it.
   */
  @NonNull
  public final CheckBox phoneLoginCheck;

  @NonNull
  public final TextView phoneLoginPrivacy;

  @NonNull
  public final AppCompatTextView tv86Login;

  @NonNull
  public final AppCompatTextView tvDescLogin;

  @NonNull
  public final AppCompatTextView tvLoginLogin;

  @NonNull
  public final AppCompatTextView tvSendLogin;

  @NonNull
  public final AppCompatTextView tvTitleLogin;

  /**
   * Private, so instances come only from bind, once all thirteen lookups have returned non-null
   * views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCodeLogin, @NonNull AppCompatEditText etPhoneLogin,
      @NonNull AppCompatImageView ivBackLogin, @NonNull ImageView ivLineCodeLogin,
      @NonNull ImageView ivLineLogin, @NonNull ImageView ivLinePhoneLogin,
      @NonNull CheckBox phoneLoginCheck, @NonNull TextView phoneLoginPrivacy,
      @NonNull AppCompatTextView tv86Login, @NonNull AppCompatTextView tvDescLogin,
      @NonNull AppCompatTextView tvLoginLogin, @NonNull AppCompatTextView tvSendLogin,
      @NonNull AppCompatTextView tvTitleLogin) {
    this.rootView = rootView;
    this.etCodeLogin = etCodeLogin;
    this.etPhoneLogin = etPhoneLogin;
    this.ivBackLogin = ivBackLogin;
    this.ivLineCodeLogin = ivLineCodeLogin;
    this.ivLineLogin = ivLineLogin;
    this.ivLinePhoneLogin = ivLinePhoneLogin;
    this.phoneLoginCheck = phoneLoginCheck;
    this.phoneLoginPrivacy = phoneLoginPrivacy;
    this.tv86Login = tv86Login;
    this.tvDescLogin = tvDescLogin;
    this.tvLoginLogin = tvLoginLogin;
    this.tvSendLogin = tvSendLogin;
    this.tvTitleLogin = tvTitleLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params, and attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_code_login;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException rather than failing the null check.
      AppCompatEditText etCodeLogin = rootView.findViewById(id);
      if (etCodeLogin == null) {
        break missingId;
      }

      id = R.id.et_phone_login;
      AppCompatEditText etPhoneLogin = rootView.findViewById(id);
      if (etPhoneLogin == null) {
        break missingId;
      }

      id = R.id.iv_back_login;
      AppCompatImageView ivBackLogin = rootView.findViewById(id);
      if (ivBackLogin == null) {
        break missingId;
      }

      id = R.id.iv_line_code_login;
      ImageView ivLineCodeLogin = rootView.findViewById(id);
      if (ivLineCodeLogin == null) {
        break missingId;
      }

      id = R.id.iv_line_login;
      ImageView ivLineLogin = rootView.findViewById(id);
      if (ivLineLogin == null) {
        break missingId;
      }

      id = R.id.iv_line_phone_login;
      ImageView ivLinePhoneLogin = rootView.findViewById(id);
      if (ivLinePhoneLogin == null) {
        break missingId;
      }

      id = R.id.phone_login_check;
      CheckBox phoneLoginCheck = rootView.findViewById(id);
      if (phoneLoginCheck == null) {
        break missingId;
      }

      id = R.id.phone_login_privacy;
      TextView phoneLoginPrivacy = rootView.findViewById(id);
      if (phoneLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_86_login;
      AppCompatTextView tv86Login = rootView.findViewById(id);
      if (tv86Login == null) {
        break missingId;
      }

      id = R.id.tv_desc_login;
      AppCompatTextView tvDescLogin = rootView.findViewById(id);
      if (tvDescLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_login;
      AppCompatTextView tvLoginLogin = rootView.findViewById(id);
      if (tvLoginLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_login;
      AppCompatTextView tvSendLogin = rootView.findViewById(id);
      if (tvSendLogin == null) {
        break missingId;
      }

      id = R.id.tv_title_login;
      AppCompatTextView tvTitleLogin = rootView.findViewById(id);
      if (tvTitleLogin == null) {
        break missingId;
      }

      // Reached only when every lookup passed. Casting rootView to ConstraintLayout throws
      // ClassCastException if the layout root is another class.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etCodeLogin, etPhoneLogin,
          ivBackLogin, ivLineCodeLogin, ivLineLogin, ivLinePhoneLogin, phoneLoginCheck,
          phoneLoginPrivacy, tv86Login, tvDescLogin, tvLoginLogin, tvSendLogin, tvTitleLogin);
    }
    // Example: if the six ids before phone_login_check are found but phone_login_check is not, the
    // break leaves id holding R.id.phone_login_check. Its full resource name, ending in
    // id/phone_login_check, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

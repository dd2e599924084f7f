/*
 * Binds the activity_setting layout to typed final fields, so callers reach its text views,
 * guidelines, divider views and included title header without repeated lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds every child by id in a
 * fixed order and passes them all to the private constructor. A caller that already holds an
 * inflated tree calls bind directly. Each field is set once, so the binding always points at the
 * tree it was built from.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

/**
 * Holds one reference per id in the layout plus the root, and implements ViewBinding so generic
 * code can ask for getRoot.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aboutMyFrg;

  @NonNull
  public final AppCompatTextView clearSettingAct;

  @NonNull
  public final Guideline glEndAboutAct;

  @NonNull
  public final Guideline glStartAboutAct;

  @NonNull
  public final View lineAboutMyFrg;

  @NonNull
  public final View lineClearSettingAct;

  @NonNull
  public final AppCompatTextView loginOutSettingAct;

  /**
   * Nested binding built by TopRightTwoBinding.bind on the view found under title_setting_act; the
   * header's own children are reached through this object, not through fields on this class.
   */
  @NonNull
  public final TopRightTwoBinding titleSettingAct;

  @NonNull
  public final AppCompatTextView valueClearAboutAct;

  /**
   * Private, so the only way to build one is bind, which passes every argument only after a
   * successful lookup.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aboutMyFrg, @NonNull AppCompatTextView clearSettingAct,
      @NonNull Guideline glEndAboutAct, @NonNull Guideline glStartAboutAct,
      @NonNull View lineAboutMyFrg, @NonNull View lineClearSettingAct,
      @NonNull AppCompatTextView loginOutSettingAct, @NonNull TopRightTwoBinding titleSettingAct,
      @NonNull AppCompatTextView valueClearAboutAct) {
    this.rootView = rootView;
    this.aboutMyFrg = aboutMyFrg;
    this.clearSettingAct = clearSettingAct;
    this.glEndAboutAct = glEndAboutAct;
    this.glStartAboutAct = glStartAboutAct;
    this.lineAboutMyFrg = lineAboutMyFrg;
    this.lineClearSettingAct = lineClearSettingAct;
    this.loginOutSettingAct = loginOutSettingAct;
    this.titleSettingAct = titleSettingAct;
    this.valueClearAboutAct = valueClearAboutAct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container supplies layout parameters and nothing is attached; the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; with true it would return
    // the parent, and bind would then search and cast the wrong view. The parent, when given,
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Attaching after inflating keeps the returned root intact for bind; parent has to be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom and stop at the first null. Example: with clear_setting_act
    // absent, id holds R.id.clear_setting_act when the break fires, and the later lookups never
    // run, so a second missing view is not reported.
    missingId: {
      id = R.id.about_my_frg;
      AppCompatTextView aboutMyFrg = rootView.findViewById(id);
      if (aboutMyFrg == null) {
        break missingId;
      }

      id = R.id.clear_setting_act;
      AppCompatTextView clearSettingAct = rootView.findViewById(id);
      if (clearSettingAct == null) {
        break missingId;
      }

      id = R.id.gl_end_about_act;
      Guideline glEndAboutAct = rootView.findViewById(id);
      if (glEndAboutAct == null) {
        break missingId;
      }

      id = R.id.gl_start_about_act;
      Guideline glStartAboutAct = rootView.findViewById(id);
      if (glStartAboutAct == null) {
        break missingId;
      }

      id = R.id.line_about_my_frg;
      View lineAboutMyFrg = rootView.findViewById(id);
      if (lineAboutMyFrg == null) {
        break missingId;
      }

      id = R.id.line_clear_setting_act;
      View lineClearSettingAct = rootView.findViewById(id);
      if (lineClearSettingAct == null) {
        break missingId;
      }

      id = R.id.login_out_setting_act;
      AppCompatTextView loginOutSettingAct = rootView.findViewById(id);
      if (loginOutSettingAct == null) {
        break missingId;
      }

      id = R.id.title_setting_act;
      View titleSettingAct = rootView.findViewById(id);
      if (titleSettingAct == null) {
        break missingId;
      }
      // The header's child lookups happen inside TopRightTwoBinding.bind, before
      // value_clear_about_act is checked.
      TopRightTwoBinding binding_titleSettingAct = TopRightTwoBinding.bind(titleSettingAct);

      id = R.id.value_clear_about_act;
      AppCompatTextView valueClearAboutAct = rootView.findViewById(id);
      if (valueClearAboutAct == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutMyFrg, clearSettingAct,
          glEndAboutAct, glStartAboutAct, lineAboutMyFrg, lineClearSettingAct, loginOutSettingAct,
          binding_titleSettingAct, valueClearAboutAct);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the view tree inflated from R.layout.activity_main: three radio buttons, a
 * RadioGroup and a ViewPager2 under a ConstraintLayout root. Both inflate overloads end in bind,
 * so every instance comes from the same five id lookups. If any lookup returns null, no object is
 * built and a NullPointerException names that id.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mirazo.roadshow.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbActMainAct;

  @NonNull
  public final AppCompatRadioButton rbHomeMainAct;

  @NonNull
  public final AppCompatRadioButton rbMyMainAct;

  @NonNull
  public final RadioGroup rgMainAct;

  @NonNull
  public final ViewPager2 vp2MainAct;

  /**
   * Private, so bind is the only path that creates a binding, and each field is set from a lookup
   * that succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rbActMainAct, @NonNull AppCompatRadioButton rbHomeMainAct,
      @NonNull AppCompatRadioButton rbMyMainAct, @NonNull RadioGroup rgMainAct,
      @NonNull ViewPager2 vp2MainAct) {
    this.rootView = rootView;
    this.rbActMainAct = rbActMainAct;
    this.rbHomeMainAct = rbHomeMainAct;
    this.rbMyMainAct = rbMyMainAct;
    this.rgMainAct = rgMainAct;
    this.vp2MainAct = vp2MainAct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching is requested: a non-null parent only supplies
    // layout parameters here, and the addView below does the actual attach.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Called directly on parent, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Each break leaves id holding the id that just failed. For example, a null for rg_main_act
    // jumps out with id equal to R.id.rg_main_act and skips the vp2 lookup.
    missingId: {
      id = R.id.rb_act_main_act;
      AppCompatRadioButton rbActMainAct = rootView.findViewById(id);
      if (rbActMainAct == null) {
        break missingId;
      }

      id = R.id.rb_home_main_act;
      AppCompatRadioButton rbHomeMainAct = rootView.findViewById(id);
      if (rbHomeMainAct == null) {
        break missingId;
      }

      id = R.id.rb_my_main_act;
      AppCompatRadioButton rbMyMainAct = rootView.findViewById(id);
      if (rbMyMainAct == null) {
        break missingId;
      }

      id = R.id.rg_main_act;
      RadioGroup rgMainAct = rootView.findViewById(id);
      if (rgMainAct == null) {
        break missingId;
      }

      id = R.id.vp2_main_act;
      ViewPager2 vp2MainAct = rootView.findViewById(id);
      if (vp2MainAct == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, rbActMainAct, rbHomeMainAct,
          rbMyMainAct, rgMainAct, vp2MainAct);
    }
    // Turns the numeric id into its full resource name, ending in id/ plus the layout id, so the
    // message names the view as the layout does rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the popup_act_filter layout as seven typed children under a ConstraintLayout root: two
 * RecyclerViews and five AppCompatTextViews. inflate creates the tree and calls bind, which looks
 * up each child by ID in declaration order and builds the binding through the private constructor
 * only if all are found. The first absent ID aborts bind with an exception naming it.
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

public final class PopupActFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each list is found under its own ID, so the two RecyclerViews are separate objects that
   * callers set up independently.
   */
  @NonNull
  public final RecyclerView recyclerIndustryActFilter;

  @NonNull
  public final RecyclerView recyclerTimeActFilter;

  /**
   * Held only as a text view; the binding attaches no click handling, so any listener must be set
   * by the caller through this field.
   */
  @NonNull
  public final AppCompatTextView resetActFilter;

  @NonNull
  public final AppCompatTextView sureActFilter;

  @NonNull
  public final AppCompatTextView titleAActFilter;

  @NonNull
  public final AppCompatTextView titleATipActFilter;

  @NonNull
  public final AppCompatTextView titleBActFilter;

  private PopupActFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerIndustryActFilter,
      @NonNull RecyclerView recyclerTimeActFilter, @NonNull AppCompatTextView resetActFilter,
      @NonNull AppCompatTextView sureActFilter, @NonNull AppCompatTextView titleAActFilter,
      @NonNull AppCompatTextView titleATipActFilter, @NonNull AppCompatTextView titleBActFilter) {
    this.rootView = rootView;
    this.recyclerIndustryActFilter = recyclerIndustryActFilter;
    this.recyclerTimeActFilter = recyclerTimeActFilter;
    this.resetActFilter = resetActFilter;
    this.sureActFilter = sureActFilter;
    this.titleAActFilter = titleAActFilter;
    this.titleATipActFilter = titleATipActFilter;
    this.titleBActFilter = titleBActFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_act_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks out of this block with id set to the failing lookup. For example, if
    // title_a_tip_act_filter is missing, the first five views are found, id equals
    // R.id.title_a_tip_act_filter, and the thrown message names that entry even if
    // title_b_act_filter is missing too.
    missingId: {
      id = R.id.recycler_industry_act_filter;
      RecyclerView recyclerIndustryActFilter = rootView.findViewById(id);
      if (recyclerIndustryActFilter == null) {
        break missingId;
      }

      id = R.id.recycler_time_act_filter;
      RecyclerView recyclerTimeActFilter = rootView.findViewById(id);
      if (recyclerTimeActFilter == null) {
        break missingId;
      }

      id = R.id.reset_act_filter;
      // The generic result is cast to AppCompatTextView on assignment; a view with this ID of an
      // incompatible class throws ClassCastException rather than taking the null path.
      AppCompatTextView resetActFilter = rootView.findViewById(id);
      if (resetActFilter == null) {
        break missingId;
      }

      id = R.id.sure_act_filter;
      AppCompatTextView sureActFilter = rootView.findViewById(id);
      if (sureActFilter == null) {
        break missingId;
      }

      id = R.id.title_a_act_filter;
      AppCompatTextView titleAActFilter = rootView.findViewById(id);
      if (titleAActFilter == null) {
        break missingId;
      }

      id = R.id.title_a_tip_act_filter;
      AppCompatTextView titleATipActFilter = rootView.findViewById(id);
      if (titleATipActFilter == null) {
        break missingId;
      }

      id = R.id.title_b_act_filter;
      AppCompatTextView titleBActFilter = rootView.findViewById(id);
      if (titleBActFilter == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a non-ConstraintLayout root fails
      // here.
      return new PopupActFilterBinding((ConstraintLayout) rootView, recyclerIndustryActFilter,
          recyclerTimeActFilter, resetActFilter, sureActFilter, titleAActFilter, titleATipActFilter,
          titleBActFilter);
    }
    // Converts the numeric ID into its resource name so the exception shows an entry like
    // id/title_a_tip_act_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

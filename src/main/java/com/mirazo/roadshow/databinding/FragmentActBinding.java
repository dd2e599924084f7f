/*
 * Binds the fragment_act layout: a filter text view, a TabLayout, a ViewPager2 and an included
 * header wrapped in TopHomeBinding. inflate builds the tree and passes its root to bind. bind
 * finds the four views in order, wraps the header, and creates the holder, or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mirazo.roadshow.R;

public final class FragmentActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView filterActFrg;

  /**
   * Held alongside vp2ActFrg, but nothing in this class links the tabs to the pager; any pairing
   * is the caller's job.
   */
  @NonNull
  public final TabLayout tabActFrg;

  /**
   * Nested binding of type TopHomeBinding, built from the view under title_act_frg; its children
   * are reached through it.
   */
  @NonNull
  public final TopHomeBinding titleActFrg;

  @NonNull
  public final ViewPager2 vp2ActFrg;

  private FragmentActBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView filterActFrg, @NonNull TabLayout tabActFrg,
      @NonNull TopHomeBinding titleActFrg, @NonNull ViewPager2 vp2ActFrg) {
    this.rootView = rootView;
    this.filterActFrg = filterActFrg;
    this.tabActFrg = tabActFrg;
    this.titleActFrg = titleActFrg;
    this.vp2ActFrg = vp2ActFrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root, with the parent only supplying layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // filter_act_frg is checked first, then tab_act_frg, title_act_frg and vp2_act_frg. The first
    // null stops the rest.
    missingId: {
      id = R.id.filter_act_frg;
      AppCompatTextView filterActFrg = rootView.findViewById(id);
      if (filterActFrg == null) {
        break missingId;
      }

      id = R.id.tab_act_frg;
      TabLayout tabActFrg = rootView.findViewById(id);
      if (tabActFrg == null) {
        break missingId;
      }

      id = R.id.title_act_frg;
      View titleActFrg = rootView.findViewById(id);
      if (titleActFrg == null) {
        break missingId;
      }
      // Built before vp2_act_frg is looked up, so a missing pager is reported only after the
      // header binding already exists.
      TopHomeBinding binding_titleActFrg = TopHomeBinding.bind(titleActFrg);

      id = R.id.vp2_act_frg;
      ViewPager2 vp2ActFrg = rootView.findViewById(id);
      if (vp2ActFrg == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException for any other type.
      return new FragmentActBinding((ConstraintLayout) rootView, filterActFrg, tabActFrg,
          binding_titleActFrg, vp2ActFrg);
    }
    // The id last assigned before the break is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

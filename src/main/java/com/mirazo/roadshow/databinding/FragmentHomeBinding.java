/*
 * Gives typed access to the views of the fragment_home layout. Either inflate overload builds the
 * view tree and passes its root to bind, which finds a RecyclerView and a title view by ID, wraps
 * the title in its own TopHomeBinding and stores everything in final fields through the private
 * constructor. A binding is tied to the one tree it was built from.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerHomeFrg;

  @NonNull
  public final TopHomeBinding titleHomeFrg;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerHomeFrg, @NonNull TopHomeBinding titleHomeFrg) {
    this.rootView = rootView;
    this.recyclerHomeFrg = recyclerHomeFrg;
    this.titleHomeFrg = titleHomeFrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params for
    // parent, while adding the view is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found;
    // only that one is reported even if later ones are also absent.
    missingId: {
      id = R.id.recycler_home_frg;
      RecyclerView recyclerHomeFrg = rootView.findViewById(id);
      if (recyclerHomeFrg == null) {
        break missingId;
      }

      id = R.id.title_home_frg;
      View titleHomeFrg = rootView.findViewById(id);
      if (titleHomeFrg == null) {
        break missingId;
      }
      TopHomeBinding binding_titleHomeFrg = TopHomeBinding.bind(titleHomeFrg);

      return new FragmentHomeBinding((ConstraintLayout) rootView, recyclerHomeFrg,
          binding_titleHomeFrg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the render_home_frg_choice layout, whose ConstraintLayout root holds a single
 * RecyclerView, so code can reach the list through the choiceHomeFrg field. Both inflate overloads
 * end in bind, which is also the entry point for a view that is already inflated.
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

public final class RenderHomeFrgChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView choiceHomeFrg;

  private RenderHomeFrgChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView choiceHomeFrg) {
    this.rootView = rootView;
    this.choiceHomeFrg = choiceHomeFrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderHomeFrgChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root has no layout
    // params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderHomeFrgChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.render_home_frg_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderHomeFrgChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.choice_home_frg;
      RecyclerView choiceHomeFrg = rootView.findViewById(id);
      if (choiceHomeFrg == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The cast requires the bound view to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown instead of the missing-ID
      // exception.
      return new RenderHomeFrgChoiceBinding((ConstraintLayout) rootView, choiceHomeFrg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

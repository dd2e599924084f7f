/*
 * Binds the dialog_progress layout, which exposes a single ContentLoadingProgressBar under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind finds
 * progress_render or throws a NullPointerException naming it.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ContentLoadingProgressBar delays showing and enforces a minimum visible time on hide, so after
   * show or hide its visibility may not change at once.
   */
  @NonNull
  public final ContentLoadingProgressBar progressRender;

  private DialogProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar progressRender) {
    this.rootView = rootView;
    this.progressRender = progressRender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not a parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With a single lookup, progress_render is the only id a failure can report.
    missingId: {
      id = R.id.progress_render;
      ContentLoadingProgressBar progressRender = rootView.findViewById(id);
      if (progressRender == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new DialogProgressBinding((ConstraintLayout) rootView, progressRender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_web_view layout: a FrameLayout container, a ProgressBar, and an included
 * header wrapped in TopRightTwoBinding. Either inflate overload creates the tree and forwards its
 * root to bind. bind resolves the three ids in order and returns the holder. The first id not
 * found becomes the message of a NullPointerException.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as FrameLayout, so members beyond FrameLayout's need a cast by the caller.
   */
  @NonNull
  public final FrameLayout frameWebview;

  @NonNull
  public final ProgressBar progressWebview;

  /**
   * Wraps the included header; its children come from TopRightTwoBinding rather than from fields
   * on this class.
   */
  @NonNull
  public final TopRightTwoBinding topTitleWebView;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameWebview, @NonNull ProgressBar progressWebview,
      @NonNull TopRightTwoBinding topTitleWebView) {
    this.rootView = rootView;
    this.frameWebview = frameWebview;
    this.progressWebview = progressWebview;
    this.topTitleWebView = topTitleWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; the parent, if any, only supplies layout
    // parameters until addView below.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // frame_webview is checked first, then progress_webview, then top_title_web_view. The header
    // is wrapped only once its root view has been found.
    missingId: {
      id = R.id.frame_webview;
      FrameLayout frameWebview = rootView.findViewById(id);
      if (frameWebview == null) {
        break missingId;
      }

      id = R.id.progress_webview;
      ProgressBar progressWebview = rootView.findViewById(id);
      if (progressWebview == null) {
        break missingId;
      }

      id = R.id.top_title_web_view;
      View topTitleWebView = rootView.findViewById(id);
      if (topTitleWebView == null) {
        break missingId;
      }
      TopRightTwoBinding binding_topTitleWebView = TopRightTwoBinding.bind(topTitleWebView);

      // Reached only when all three views exist; the root must be a ConstraintLayout.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, frameWebview, progressWebview,
          binding_topTitleWebView);
    }
    // Resolves whichever id was last assigned into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

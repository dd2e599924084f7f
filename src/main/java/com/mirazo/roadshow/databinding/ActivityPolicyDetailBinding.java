/*
 * Gives typed access to the tree of R.layout.activity_policy_detail: a FrameLayout, a ProgressBar
 * and the header under top_title_policy_detail, which is wrapped as a nested TopRightTwoBinding.
 * Both inflate overloads end in bind, which checks the three ids in order and throws a
 * NullPointerException naming the first absent one.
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

public final class ActivityPolicyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout framePolicyDetail;

  @NonNull
  public final ProgressBar progressPolicyDetail;

  /**
   * Holds a binding object, not a view; the header's inner views are reached through it.
   */
  @NonNull
  public final TopRightTwoBinding topTitlePolicyDetail;

  private ActivityPolicyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout framePolicyDetail, @NonNull ProgressBar progressPolicyDetail,
      @NonNull TopRightTwoBinding topTitlePolicyDetail) {
    this.rootView = rootView;
    this.framePolicyDetail = framePolicyDetail;
    this.progressPolicyDetail = progressPolicyDetail;
    this.topTitlePolicyDetail = topTitlePolicyDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching; a non-null parent only shapes layout parameters, and
    // the addView below attaches.
    View root = inflater.inflate(R.layout.activity_policy_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.frame_policy_detail;
      FrameLayout framePolicyDetail = rootView.findViewById(id);
      if (framePolicyDetail == null) {
        break missingId;
      }

      id = R.id.progress_policy_detail;
      ProgressBar progressPolicyDetail = rootView.findViewById(id);
      if (progressPolicyDetail == null) {
        break missingId;
      }

      id = R.id.top_title_policy_detail;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested bind below.
      View topTitlePolicyDetail = rootView.findViewById(id);
      if (topTitlePolicyDetail == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind always gets a non-null view;
      // anything it throws propagates out of this method unchanged.
      TopRightTwoBinding binding_topTitlePolicyDetail = TopRightTwoBinding.bind(topTitlePolicyDetail);

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityPolicyDetailBinding((ConstraintLayout) rootView, framePolicyDetail,
          progressPolicyDetail, binding_topTitlePolicyDetail);
    }
    // Converts the failing id to its resource name, so the message shows the layout id, for
    // example one ending in id/progress_policy_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

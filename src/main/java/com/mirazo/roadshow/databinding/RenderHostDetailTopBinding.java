/*
 * Holds the ConstraintLayout root of the render_host_detail_top layout together with its logo
 * image view and four text views, giving callers typed fields in place of findViewById calls.
 * inflate creates the tree from the layout and passes it to bind. bind may also be called on a
 * view inflated some other way, as long as it contains all five IDs. Every field is final and
 * non-null once an instance exists.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class RenderHostDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView describeTopHostDetail;

  @NonNull
  public final AppCompatTextView forkTopHostDetail;

  /**
   * The only image view here. If the view with this ID is not an AppCompatImageView, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView logoTopHostDetail;

  @NonNull
  public final AppCompatTextView nameTopHostDetail;

  @NonNull
  public final AppCompatTextView numTopHostDetail;

  private RenderHostDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView describeTopHostDetail,
      @NonNull AppCompatTextView forkTopHostDetail, @NonNull AppCompatImageView logoTopHostDetail,
      @NonNull AppCompatTextView nameTopHostDetail, @NonNull AppCompatTextView numTopHostDetail) {
    this.rootView = rootView;
    this.describeTopHostDetail = describeTopHostDetail;
    this.forkTopHostDetail = forkTopHostDetail;
    this.logoTopHostDetail = logoTopHostDetail;
    this.nameTopHostDetail = nameTopHostDetail;
    this.numTopHostDetail = numTopHostDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderHostDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attachment; the caller adds getRoot() to a
    // container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderHostDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the root is added at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.render_host_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderHostDetailTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups, each setting id first; a break from any of them jumps straight to the
    // exception below with that ID.
    missingId: {
      id = R.id.describe_top_host_detail;
      AppCompatTextView describeTopHostDetail = rootView.findViewById(id);
      if (describeTopHostDetail == null) {
        break missingId;
      }

      id = R.id.fork_top_host_detail;
      AppCompatTextView forkTopHostDetail = rootView.findViewById(id);
      if (forkTopHostDetail == null) {
        break missingId;
      }

      id = R.id.logo_top_host_detail;
      AppCompatImageView logoTopHostDetail = rootView.findViewById(id);
      if (logoTopHostDetail == null) {
        break missingId;
      }

      id = R.id.name_top_host_detail;
      AppCompatTextView nameTopHostDetail = rootView.findViewById(id);
      if (nameTopHostDetail == null) {
        break missingId;
      }

      id = R.id.num_top_host_detail;
      AppCompatTextView numTopHostDetail = rootView.findViewById(id);
      if (numTopHostDetail == null) {
        break missingId;
      }

      return new RenderHostDetailTopBinding((ConstraintLayout) rootView, describeTopHostDetail,
          forkTopHostDetail, logoTopHostDetail, nameTopHostDetail, numTopHostDetail);
    }
    // Converts the numeric ID into its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

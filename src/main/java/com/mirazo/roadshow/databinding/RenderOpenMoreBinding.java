/*
 * Binds the render_open_more layout, a ConstraintLayout root with one AppCompatTextView title,
 * into an object exposing that title as a final field. inflate creates the tree and passes it to
 * bind, which finds the title or throws a NullPointerException naming its ID.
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

import com.mirazo.roadshow.R;

public final class RenderOpenMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleOpenMore;

  private RenderOpenMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleOpenMore) {
    this.rootView = rootView;
    this.titleOpenMore = titleOpenMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, cast to that type.
    return rootView;
  }

  @NonNull
  public static RenderOpenMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderOpenMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.render_open_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderOpenMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // titleOpenMore, so the exception always names title_open_more.
    missingId: {
      id = R.id.title_open_more;
      AppCompatTextView titleOpenMore = rootView.findViewById(id);
      if (titleOpenMore == null) {
        break missingId;
      }

      return new RenderOpenMoreBinding((ConstraintLayout) rootView, titleOpenMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

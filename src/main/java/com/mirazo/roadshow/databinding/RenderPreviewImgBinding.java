/*
 * Wraps the render_preview_img layout, whose root is itself the only bound view, a LargeImageView,
 * so getRoot and largeImgPreview return the same object. Both inflate overloads build the view
 * tree and hand it to bind, which casts the root and wraps it without any child lookup.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;
import com.shizhefei.view.largeimage.LargeImageView;

public final class RenderPreviewImgBinding implements ViewBinding {
  @NonNull
  private final LargeImageView rootView;

  @NonNull
  public final LargeImageView largeImgPreview;

  private RenderPreviewImgBinding(@NonNull LargeImageView rootView,
      @NonNull LargeImageView largeImgPreview) {
    this.rootView = rootView;
    this.largeImgPreview = largeImgPreview;
  }

  @Override
  @NonNull
  public LargeImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderPreviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params and is never attached here; attaching is
    // left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.render_preview_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderPreviewImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LargeImageView; the same reference then
    // fills both constructor arguments.
    LargeImageView largeImgPreview = (LargeImageView) rootView;

    return new RenderPreviewImgBinding((LargeImageView) rootView, largeImgPreview);
  }
}

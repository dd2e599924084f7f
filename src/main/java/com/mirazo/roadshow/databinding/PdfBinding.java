/*
 * Binds the pdf layout, whose root is a PDFView from the barteksc pdfviewer library. There are no
 * child fields, so getRoot is the only way to reach the view, and bind just checks for null and
 * casts the root.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.mirazo.roadshow.R;

public final class PdfBinding implements ViewBinding {
  @NonNull
  private final PDFView rootView;

  private PdfBinding(@NonNull PDFView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PDFView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfBinding bind(@NonNull View rootView) {
    // Explicit guard, because no ID lookup exists that would otherwise fail on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PDFView throws ClassCastException.
    return new PdfBinding((PDFView) rootView);
  }
}

/*
 * Binds the fragment_webview layout, whose root view is itself a com.tencent.smtt.sdk WebView.
 * bind does no ID lookup; it casts the root and stores it twice, so rootView and wv are the same
 * object.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;
import com.tencent.smtt.sdk.WebView;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * The same instance getRoot returns, exposed as a public field for direct access.
   */
  @NonNull
  public final WebView wv;

  private FragmentWebviewBinding(@NonNull WebView rootView, @NonNull WebView wv) {
    this.rootView = rootView;
    this.wv = wv;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Since no child lookup could fail, this explicit check is the only null guard and gives the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    WebView wv = (WebView) rootView;

    return new FragmentWebviewBinding((WebView) rootView, wv);
  }
}

/*
 * Binds the render_home_frg_banner layout, a ConstraintLayout root holding one Banner view from
 * the com.youth.banner library. inflate creates the view tree and hands it to bind, which looks
 * the banner up once and keeps it in a final field; bind alone can wrap a view inflated elsewhere.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;
import com.youth.banner.Banner;

public final class RenderHomeFrgBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerHomeFrg;

  private RenderHomeFrgBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerHomeFrg) {
    this.rootView = rootView;
    this.bannerHomeFrg = bannerHomeFrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderHomeFrgBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderHomeFrgBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attachment
    // happens in the branch below.
    View root = inflater.inflate(R.layout.render_home_frg_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderHomeFrgBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the banner is absent, the break skips the return, and the ID stored in id is turned into
    // its resource name for the exception message.
    missingId: {
      id = R.id.banner_home_frg;
      Banner bannerHomeFrg = rootView.findViewById(id);
      if (bannerHomeFrg == null) {
        break missingId;
      }

      return new RenderHomeFrgBannerBinding((ConstraintLayout) rootView, bannerHomeFrg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the CardView root of the render_choice_item layout and to its five
 * child views, so callers read them as fields instead of repeating lookups. Callers either use one
 * of the inflate methods, both of which end in bind, or pass an already inflated view to bind.
 * bind resolves every child by ID once. If any child is absent it throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class RenderChoiceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView hostChoiceItem;

  @NonNull
  public final AppCompatImageView iconChoiceItem;

  @NonNull
  public final AppCompatImageView imgChoiceItem;

  @NonNull
  public final AppCompatTextView nameChoiceItem;

  @NonNull
  public final AppCompatTextView timeChoiceItem;

  private RenderChoiceItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView hostChoiceItem, @NonNull AppCompatImageView iconChoiceItem,
      @NonNull AppCompatImageView imgChoiceItem, @NonNull AppCompatTextView nameChoiceItem,
      @NonNull AppCompatTextView timeChoiceItem) {
    this.rootView = rootView;
    this.hostChoiceItem = hostChoiceItem;
    this.iconChoiceItem = iconChoiceItem;
    this.imgChoiceItem = imgChoiceItem;
    this.nameChoiceItem = nameChoiceItem;
    this.timeChoiceItem = timeChoiceItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is left to
    // the branch below, so the root is added at most once.
    View root = inflater.inflate(R.layout.render_choice_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderChoiceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id at
    // the one that failed. The lookups run in field order, and the first missing view is the one
    // reported.
    missingId: {
      id = R.id.host_choice_item;
      AppCompatTextView hostChoiceItem = rootView.findViewById(id);
      if (hostChoiceItem == null) {
        break missingId;
      }

      id = R.id.icon_choice_item;
      AppCompatImageView iconChoiceItem = rootView.findViewById(id);
      if (iconChoiceItem == null) {
        break missingId;
      }

      id = R.id.img_choice_item;
      AppCompatImageView imgChoiceItem = rootView.findViewById(id);
      if (imgChoiceItem == null) {
        break missingId;
      }

      id = R.id.name_choice_item;
      AppCompatTextView nameChoiceItem = rootView.findViewById(id);
      if (nameChoiceItem == null) {
        break missingId;
      }

      id = R.id.time_choice_item;
      AppCompatTextView timeChoiceItem = rootView.findViewById(id);
      if (timeChoiceItem == null) {
        break missingId;
      }

      return new RenderChoiceItemBinding((CardView) rootView, hostChoiceItem, iconChoiceItem,
          imgChoiceItem, nameChoiceItem, timeChoiceItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the fragment_my layout as thirteen typed child views plus its ConstraintLayout root.
 * inflate creates the tree and hands it to bind, and bind searches the root for each child ID in a
 * fixed order. If every lookup succeeds, bind passes the views to the private constructor, which
 * stores them in final fields. The first missing ID stops bind with an exception, so no partial
 * binding is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actMyFrg;

  @NonNull
  public final AppCompatTextView collectMyFrg;

  @NonNull
  public final AppCompatTextView editMyFrg;

  @NonNull
  public final AppCompatTextView forkMyFrg;

  @NonNull
  public final AppCompatImageView headMyFrg;

  /**
   * Typed as a plain View, so any view class with this ID is accepted, and callers get only View
   * methods unless they cast it.
   */
  @NonNull
  public final View lineAMyFrg;

  @NonNull
  public final AppCompatTextView loginMyFrg;

  @NonNull
  public final AppCompatTextView nameMyFrg;

  @NonNull
  public final AppCompatTextView projectMyFrg;

  /**
   * Found by ID like the others; bind does not check that the remaining views sit inside this
   * scroll container.
   */
  @NonNull
  public final NestedScrollView scrollviewMyFrg;

  @NonNull
  public final AppCompatTextView settingMyFrg;

  @NonNull
  public final AppCompatTextView shareMyFrg;

  @NonNull
  public final AppCompatTextView titleMyFrg;

  private FragmentMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actMyFrg, @NonNull AppCompatTextView collectMyFrg,
      @NonNull AppCompatTextView editMyFrg, @NonNull AppCompatTextView forkMyFrg,
      @NonNull AppCompatImageView headMyFrg, @NonNull View lineAMyFrg,
      @NonNull AppCompatTextView loginMyFrg, @NonNull AppCompatTextView nameMyFrg,
      @NonNull AppCompatTextView projectMyFrg, @NonNull NestedScrollView scrollviewMyFrg,
      @NonNull AppCompatTextView settingMyFrg, @NonNull AppCompatTextView shareMyFrg,
      @NonNull AppCompatTextView titleMyFrg) {
    this.rootView = rootView;
    this.actMyFrg = actMyFrg;
    this.collectMyFrg = collectMyFrg;
    this.editMyFrg = editMyFrg;
    this.forkMyFrg = forkMyFrg;
    this.headMyFrg = headMyFrg;
    this.lineAMyFrg = lineAMyFrg;
    this.loginMyFrg = loginMyFrg;
    this.nameMyFrg = nameMyFrg;
    this.projectMyFrg = projectMyFrg;
    this.scrollviewMyFrg = scrollviewMyFrg;
    this.settingMyFrg = settingMyFrg;
    this.shareMyFrg = shareMyFrg;
    this.titleMyFrg = titleMyFrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; the view joins parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup jump straight to the error path. For example, if
    // head_my_frg is absent, the four text views before it are found, id still holds
    // R.id.head_my_frg at the break, and that entry is reported whether or not later views are
    // present.
    missingId: {
      id = R.id.act_my_frg;
      // findViewById is generic, so the result is cast to the declared type on assignment; a view
      // with this ID but of another class throws ClassCastException here instead of breaking out
      // as null.
      AppCompatTextView actMyFrg = rootView.findViewById(id);
      if (actMyFrg == null) {
        break missingId;
      }

      id = R.id.collect_my_frg;
      AppCompatTextView collectMyFrg = rootView.findViewById(id);
      if (collectMyFrg == null) {
        break missingId;
      }

      id = R.id.edit_my_frg;
      AppCompatTextView editMyFrg = rootView.findViewById(id);
      if (editMyFrg == null) {
        break missingId;
      }

      id = R.id.fork_my_frg;
      AppCompatTextView forkMyFrg = rootView.findViewById(id);
      if (forkMyFrg == null) {
        break missingId;
      }

      id = R.id.head_my_frg;
      AppCompatImageView headMyFrg = rootView.findViewById(id);
      if (headMyFrg == null) {
        break missingId;
      }

      id = R.id.line_a_my_frg;
      View lineAMyFrg = rootView.findViewById(id);
      if (lineAMyFrg == null) {
        break missingId;
      }

      id = R.id.login_my_frg;
      AppCompatTextView loginMyFrg = rootView.findViewById(id);
      if (loginMyFrg == null) {
        break missingId;
      }

      id = R.id.name_my_frg;
      AppCompatTextView nameMyFrg = rootView.findViewById(id);
      if (nameMyFrg == null) {
        break missingId;
      }

      id = R.id.project_my_frg;
      AppCompatTextView projectMyFrg = rootView.findViewById(id);
      if (projectMyFrg == null) {
        break missingId;
      }

      id = R.id.scrollview_my_frg;
      NestedScrollView scrollviewMyFrg = rootView.findViewById(id);
      if (scrollviewMyFrg == null) {
        break missingId;
      }

      id = R.id.setting_my_frg;
      AppCompatTextView settingMyFrg = rootView.findViewById(id);
      if (settingMyFrg == null) {
        break missingId;
      }

      id = R.id.share_my_frg;
      AppCompatTextView shareMyFrg = rootView.findViewById(id);
      if (shareMyFrg == null) {
        break missingId;
      }

      id = R.id.title_my_frg;
      AppCompatTextView titleMyFrg = rootView.findViewById(id);
      if (titleMyFrg == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed; a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentMyBinding((ConstraintLayout) rootView, actMyFrg, collectMyFrg, editMyFrg,
          forkMyFrg, headMyFrg, lineAMyFrg, loginMyFrg, nameMyFrg, projectMyFrg, scrollviewMyFrg,
          settingMyFrg, shareMyFrg, titleMyFrg);
    }
    // getResourceName turns the int ID into its readable resource name, so the message ends with
    // an entry such as id/head_my_frg rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_about layout, so an activity can use them
 * without repeated lookups. inflate builds the view tree and passes its root to bind. bind finds
 * each required child by id and either builds the binding or throws, naming the first id it could
 * not find. Every field is final and set once in the private constructor, so one binding always
 * describes one inflated tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backAboutAct;

    @NonNull
    public final AppCompatImageView bgAboutAct;

    @NonNull
    public final Guideline glEndAboutAct;

    @NonNull
    public final Guideline glStartAboutAct;

    @NonNull
    public final View linePolicyAboutAct;

    @NonNull
    public final View lineWechatAboutAct;

    @NonNull
    public final AppCompatTextView policyAboutAct;

    @NonNull
    public final AppCompatTextView valueWechatAboutAct;

    @NonNull
    public final AppCompatTextView versionAboutAct;

    @NonNull
    public final AppCompatTextView wechatAboutAct;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backAboutAct, @NonNull AppCompatImageView bgAboutAct,
            @NonNull Guideline glEndAboutAct, @NonNull Guideline glStartAboutAct,
            @NonNull View linePolicyAboutAct, @NonNull View lineWechatAboutAct,
            @NonNull AppCompatTextView policyAboutAct, @NonNull AppCompatTextView valueWechatAboutAct,
            @NonNull AppCompatTextView versionAboutAct, @NonNull AppCompatTextView wechatAboutAct) {
        this.rootView = rootView;
        this.backAboutAct = backAboutAct;
        this.bgAboutAct = bgAboutAct;
        this.glEndAboutAct = glEndAboutAct;
        this.glStartAboutAct = glStartAboutAct;
        this.linePolicyAboutAct = linePolicyAboutAct;
        this.lineWechatAboutAct = lineWechatAboutAct;
        this.policyAboutAct = policyAboutAct;
        this.valueWechatAboutAct = valueWechatAboutAct;
        this.versionAboutAct = versionAboutAct;
        this.wechatAboutAct = wechatAboutAct;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView makes this method get back the
        // layout root; inflating with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so the error after the block can name the view that was
        // not found.
        int id;
        // A break from this labelled block skips the return and falls to the throw. Lookups run in
        // order, so only the first missing view is reported.
        missingId: {
            id = R.id.back_about_act;
            AppCompatImageView backAboutAct = rootView.findViewById(id);
            if (backAboutAct == null) {
                break missingId;
            }

            id = R.id.bg_about_act;
            AppCompatImageView bgAboutAct = rootView.findViewById(id);
            if (bgAboutAct == null) {
                break missingId;
            }

            id = R.id.gl_end_about_act;
            Guideline glEndAboutAct = rootView.findViewById(id);
            if (glEndAboutAct == null) {
                break missingId;
            }

            id = R.id.gl_start_about_act;
            Guideline glStartAboutAct = rootView.findViewById(id);
            if (glStartAboutAct == null) {
                break missingId;
            }

            id = R.id.line_policy_about_act;
            View linePolicyAboutAct = rootView.findViewById(id);
            if (linePolicyAboutAct == null) {
                break missingId;
            }

            id = R.id.line_wechat_about_act;
            View lineWechatAboutAct = rootView.findViewById(id);
            if (lineWechatAboutAct == null) {
                break missingId;
            }

            id = R.id.policy_about_act;
            AppCompatTextView policyAboutAct = rootView.findViewById(id);
            if (policyAboutAct == null) {
                break missingId;
            }

            id = R.id.value_wechat_about_act;
            AppCompatTextView valueWechatAboutAct = rootView.findViewById(id);
            if (valueWechatAboutAct == null) {
                break missingId;
            }

            id = R.id.version_about_act;
            AppCompatTextView versionAboutAct = rootView.findViewById(id);
            if (versionAboutAct == null) {
                break missingId;
            }

            id = R.id.wechat_about_act;
            AppCompatTextView wechatAboutAct = rootView.findViewById(id);
            if (wechatAboutAct == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivityAboutBinding((ConstraintLayout) rootView, backAboutAct, bgAboutAct,
                    glEndAboutAct, glStartAboutAct, linePolicyAboutAct, lineWechatAboutAct,
                    policyAboutAct, valueWechatAboutAct, versionAboutAct, wechatAboutAct);
        }
        // getResourceName returns the full resource name of the id, which makes the message point
        // to the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails with an exception instead of a partial binding, so every public field is
        // non-null once constructed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

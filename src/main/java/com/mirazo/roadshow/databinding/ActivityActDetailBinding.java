/*
 * Holds typed references to the views of the activity_act_detail layout. inflate builds the tree,
 * and bind finds each required child by id. bind either constructs the binding or throws, naming
 * the first id it could not find. The title slot is an included layout: the view found there is
 * wrapped in its own TopRightTwoBinding, so that nested binding is built during this bind. All
 * fields are final and assigned once in the private constructor.
 */
package com.mirazo.roadshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirazo.roadshow.R;

public final class ActivityActDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView bookActDetail;

    @NonNull
    public final AppCompatTextView forkActDetail;

    @NonNull
    public final View lineAActDetail;

    @NonNull
    public final View lineActDetail;

    @NonNull
    public final View lineBActDetail;

    @NonNull
    public final AppCompatTextView locationActDetail;

    @NonNull
    public final AppCompatImageView logoActDetail;

    @NonNull
    public final AppCompatTextView nameActDetail;

    @NonNull
    public final RecyclerView recyclerActDetail;

    @NonNull
    public final AppCompatTextView shareActDetail;

    @NonNull
    public final AppCompatTextView tActDetail;

    @NonNull
    public final AppCompatTextView timeActDetail;

    @NonNull
    public final TopRightTwoBinding titleActDetail;

    @NonNull
    public final FrameLayout webViewActDetail;

    /**
     * Reached only from bind, after each lookup, and the nested title binding, have succeeded.
     */
    private ActivityActDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView bookActDetail, @NonNull AppCompatTextView forkActDetail,
            @NonNull View lineAActDetail, @NonNull View lineActDetail,
            @NonNull View lineBActDetail, @NonNull AppCompatTextView locationActDetail,
            @NonNull AppCompatImageView logoActDetail, @NonNull AppCompatTextView nameActDetail,
            @NonNull RecyclerView recyclerActDetail, @NonNull AppCompatTextView shareActDetail,
            @NonNull AppCompatTextView tActDetail, @NonNull AppCompatTextView timeActDetail,
            @NonNull TopRightTwoBinding titleActDetail, @NonNull FrameLayout webViewActDetail) {
        this.rootView = rootView;
        this.bookActDetail = bookActDetail;
        this.forkActDetail = forkActDetail;
        this.lineAActDetail = lineAActDetail;
        this.lineActDetail = lineActDetail;
        this.lineBActDetail = lineBActDetail;
        this.locationActDetail = locationActDetail;
        this.logoActDetail = logoActDetail;
        this.nameActDetail = nameActDetail;
        this.recyclerActDetail = recyclerActDetail;
        this.shareActDetail = shareActDetail;
        this.tActDetail = tActDetail;
        this.timeActDetail = timeActDetail;
        this.titleActDetail = titleActDetail;
        this.webViewActDetail = webViewActDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so XML layout parameters on the root are not applied against
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so the value returned here is always the inflated root
        // and never the parent.
        View root = inflater.inflate(R.layout.activity_act_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActDetailBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the failure message can name it.
        int id;
        // Any break jumps past the return straight to the throw; lookups run in declaration order
        // and stop at the first missing view.
        missingId: {
            id = R.id.book_act_detail;
            AppCompatTextView bookActDetail = rootView.findViewById(id);
            if (bookActDetail == null) {
                break missingId;
            }

            id = R.id.fork_act_detail;
            AppCompatTextView forkActDetail = rootView.findViewById(id);
            if (forkActDetail == null) {
                break missingId;
            }

            id = R.id.line_a_act_detail;
            View lineAActDetail = rootView.findViewById(id);
            if (lineAActDetail == null) {
                break missingId;
            }

            id = R.id.line_act_detail;
            View lineActDetail = rootView.findViewById(id);
            if (lineActDetail == null) {
                break missingId;
            }

            id = R.id.line_b_act_detail;
            View lineBActDetail = rootView.findViewById(id);
            if (lineBActDetail == null) {
                break missingId;
            }

            id = R.id.location_act_detail;
            AppCompatTextView locationActDetail = rootView.findViewById(id);
            if (locationActDetail == null) {
                break missingId;
            }

            id = R.id.logo_act_detail;
            AppCompatImageView logoActDetail = rootView.findViewById(id);
            if (logoActDetail == null) {
                break missingId;
            }

            id = R.id.name_act_detail;
            AppCompatTextView nameActDetail = rootView.findViewById(id);
            if (nameActDetail == null) {
                break missingId;
            }

            id = R.id.recycler_act_detail;
            RecyclerView recyclerActDetail = rootView.findViewById(id);
            if (recyclerActDetail == null) {
                break missingId;
            }

            id = R.id.share_act_detail;
            AppCompatTextView shareActDetail = rootView.findViewById(id);
            if (shareActDetail == null) {
                break missingId;
            }

            id = R.id.t_act_detail;
            AppCompatTextView tActDetail = rootView.findViewById(id);
            if (tActDetail == null) {
                break missingId;
            }

            id = R.id.time_act_detail;
            AppCompatTextView timeActDetail = rootView.findViewById(id);
            if (timeActDetail == null) {
                break missingId;
            }

            id = R.id.title_act_detail;
            // Looked up as a plain View, because only the nested binding below needs its concrete
            // type.
            View titleActDetail = rootView.findViewById(id);
            if (titleActDetail == null) {
                break missingId;
            }
            // TopRightTwoBinding.bind runs its own lookups and can throw for a child missing from
            // the included layout before the remaining views here are checked.
            TopRightTwoBinding binding_titleActDetail = TopRightTwoBinding.bind(titleActDetail);

            id = R.id.web_view_act_detail;
            FrameLayout webViewActDetail = rootView.findViewById(id);
            if (webViewActDetail == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
            // ClassCastException.
            return new ActivityActDetailBinding((ConstraintLayout) rootView, bookActDetail,
                    forkActDetail, lineAActDetail, lineActDetail, lineBActDetail, locationActDetail,
                    logoActDetail, nameActDetail, recyclerActDetail, shareActDetail, tActDetail,
                    timeActDetail, binding_titleActDetail, webViewActDetail);
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning a partial binding, is what lets every public field
        // be declared non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

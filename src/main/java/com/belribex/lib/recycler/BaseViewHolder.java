/*
 * Holder that caches child views by id, so each id is normally searched in the item view only
 * once.
 */
package com.belribex.lib.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view != null) {
            return (T) view;
        } else {
            view = itemView.findViewById(viewId);
            // An id that is not found caches null, which get treats as absent, so the search
            // repeats on the next call.
            mViews.put(viewId, view);
            return (T) mViews.get(viewId);
        }
    }
}

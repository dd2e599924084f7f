/*
 * Serves a fixed list of ready-made fragments to a ViewPager2 through FragmentStateAdapter. The
 * list comes from a constructor or from setFragmentList. An optional id list, matched to the
 * fragments by index, replaces the base class's position-based item ids. getItemId and
 * containsItem both switch to that id list whenever it is non-empty, so the pager's identity
 * checks stay consistent.
 */
package com.mirazo.roadshow.component.wp2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mirazo.roadshow.base.BaseFragment;

import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {
    //用于传入的Fragments
    List<BaseFragment> fragmentList;

    /**
     * Swapping the list without notifyDataSetChanged would leave the pager showing stale pages.
     * The method returns this so the call can be chained after construction.
     */
    public ViewPager2Adapter setFragmentList(List<BaseFragment> fragmentList) {
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
        return this;
    }

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<BaseFragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    /**
     * Ids are read by the same index as fragmentList, so both lists must be the same length. A
     * null or empty list makes the adapter fall back to the base class's ids.
     */
    List<Long> fragmentIds;

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<BaseFragment> fragmentList, List<Long> ids) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
        this.fragmentIds = ids;
    }

    @Override
    public long getItemId(int position) {
        // The position must be below fragmentIds.size(), or get throws IndexOutOfBoundsException;
        // with ids [7, 9], position 1 yields 9.
        if (fragmentIds != null && fragmentIds.size() > 0)
            return fragmentIds.get(position);
        else return super.getItemId(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        // With custom ids, an item is present when its id is listed.
        if (fragmentIds != null && fragmentIds.size() > 0)
            return fragmentIds.contains(itemId);
        else return super.containsItem(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already held in the list rather than constructing a new fragment
        // for the position.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages, so the adapter is safe to attach before
        // setFragmentList is called.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}

/*
 * Passes a horizontal swipe to a second ViewPager2 when the inner pager can scroll no further in
 * that direction. An item-touch listener is put on the inner pager's RecyclerView. On a move
 * toward an edge it starts a fake drag on the pager returned by the listener, then claims the
 * gesture. Later moves reach onTouchEvent and feed fakeDragBy, and up or cancel ends the fake
 * drag. lastX, chaX and intercept carry state between the two callbacks for the length of one
 * gesture.
 */
package com.mirazo.roadshow.component.wp2;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPager2util {
    public interface GetViewPager2Listener{
        ViewPager2 getVp();
    }

    ViewPager2 viewPager2;
    GetViewPager2Listener listener;

    /**
     * Raw x of the previous event in screen pixels; -1 means no gesture is being tracked.
     */
    float lastX = -1;
    /**
     * Horizontal distance since the previous event; a positive value means the finger moved right.
     */
    float chaX = 0;
    /**
     * Set when a fake drag on the outer pager begins, and cleared on ACTION_UP or ACTION_CANCEL.
     */
    boolean intercept = false;

    public ViewPager2util(ViewPager2 viewPager2,@Nullable GetViewPager2Listener listener) {
        this.viewPager2 = viewPager2;
        this.listener = listener;
        // With no listener there is no outer pager to drive, so no touch listener is attached and
        // the inner pager behaves normally.
        if (listener == null) return;

        //获取ViewPager2的recyclerView
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        // The cast assumes the ViewPager2's first child is its RecyclerView; any other child type
        // would throw ClassCastException here.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Recording the touch-down position makes the first move produce a delta
                        // from where the finger landed.
                        lastX = e.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        chaX = e.getRawX() - lastX;
                        lastX = e.getRawX();

                        // A rightward move while the inner pager cannot go further left, i.e. it
                        // is on its first page, hands the drag outward. For example, lastX 100 and
                        // a raw x of 112 give chaX 12, so the outer pager is dragged 12 px.
                        if (chaX > 0 && !viewPager2.canScrollHorizontally(-1)) {
                            listener.getVp().beginFakeDrag();
                            listener.getVp().fakeDragBy(chaX);
                            intercept = true;
                        } else if (chaX < 0 && !viewPager2.canScrollHorizontally(1)) {
                            // Mirror case: a leftward move on the inner pager's last page drags
                            // the outer pager the other way.
                            listener.getVp().beginFakeDrag();
                            listener.getVp().fakeDragBy(chaX);
                            intercept = true;
                        }

                        break;
                }
                // This stays true once an edge drag starts, so the rest of the gesture goes to
                // onTouchEvent until ACTION_UP or ACTION_CANCEL.
                return intercept;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        chaX = e.getRawX() - lastX;
                        lastX = e.getRawX();
                        // Each move after interception shifts the outer pager by the same delta
                        // the finger travelled.
                        listener.getVp().fakeDragBy(chaX);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Resetting lastX marks the gesture as finished before the next
                        // ACTION_DOWN records a new start.
                        lastX = -1;
                        // The isFakeDragging check matters because ViewPager2 throws
                        // IllegalStateException from endFakeDrag when no fake drag is running.
                        if (listener.getVp().isFakeDragging()) {
                            listener.getVp().endFakeDrag();
                        }
                        intercept = false;
                        break;
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }
}

package com.ixtenia.framework.reflesh;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

/**
 * Helpers for checking whether a content view can still scroll up.
 */
@SuppressLint("NewApi")
public abstract class ScrollUtils implements PullRefreshListener {

    /**
     * Returns true if the target view cannot scroll up any further.
     */
    public static boolean cannotScrollUp(RefreshView sensitivityCalculator, View parent, View target) {
        // sensitivityCalculator and parent are not used, so the result depends only on target.
        return !ScrollUtils.canScrollUp(target);
    }

    /**
     * Returns true if the view can still scroll towards its top.
     */
    public static boolean canScrollUp(View view) {
        // Below API 14 a list counts as scrollable if its first visible position or first child
        // top lies above the padding. Other views use their scroll offset.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                AbsListView absListView = (AbsListView) view;
                // An empty list has no children and counts as unable to scroll up.
                return absListView.getChildCount() > 0 &&
                    (absListView.getFirstVisiblePosition() > 0
                    || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // A negative direction asks about scrolling towards the top.
            return view.canScrollVertically(-1);
        }
    }
}

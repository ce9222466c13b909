/*
 * Connects pull-to-refresh to the host: a refresh resets paging to 1 and calls refreshList.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class RefreshCallback implements PullRefreshListener {
    final CourseListFragment host;

    RefreshCallback(CourseListFragment fragment) {
        host = fragment;
    }

    public void onRefresh(RefreshView refreshview) {
    	host.page = 1;
    	host.refreshList();
    }

    /**
     * A pull is allowed only when ScrollUtils.cannotScrollUp reports true for these views.
     */
    public boolean canRefresh(RefreshView refreshview, View view,
            View view1) {
        return ScrollUtils.cannotScrollUp(refreshview, view, view1);
    }
}

/*
 * Forwards each load-more request from the refresh framework to the host's startReload.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class RetryListener implements LoadMoreListener {
    final CourseListFragment host;

    RetryListener(CourseListFragment fragment) {
        host = fragment;
    }

    public void onLoadMore() {
    	host.startReload();
    }
}

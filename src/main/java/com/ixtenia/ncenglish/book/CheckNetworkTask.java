/*
 * Restarts the course list when the device is online by resetting the host's page to 0 and calling
 * the refresh layout's autoRefresh; when offline it does nothing.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.util.NetworkUtil;

class CheckNetworkTask implements Runnable {
    final CourseListFragment host;

    CheckNetworkTask(CourseListFragment fragment) {
        host = fragment;
    }

    public void run() {
        if (NetworkUtil.isNetworkAvailable(host.getActivity())) {
        	host.page =0;
        	host.refreshLayout.autoRefresh();
        }
    }
}

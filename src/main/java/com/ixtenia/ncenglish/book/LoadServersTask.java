/*
 * Fetches the host's current page, leaving page as the caller set it, and posts 0 for a non-empty
 * result or 3 when the result is empty or an exception occurs.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.data.NetApi;

class LoadServersTask implements Runnable {
    final CourseListFragment host;

    LoadServersTask(CourseListFragment fragment) {
        host = fragment;
    }

    public void run() {
        try {
        	host.pendingItems = NetApi.listDailyNews(host.page);
            if (host.pendingItems != null && host.pendingItems.size() >= 1) {
            	host.handler.sendEmptyMessage(0);
            } else {
            	host.handler.sendEmptyMessage(3);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            host.handler.sendEmptyMessage(3);
        }
    }
}

/*
 * Fetches the host's current page without changing it and posts 2 for a non-empty result, which
 * NewsHandler appends as load-more; empty or failed fetches post 3.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.data.NetApi;

class LoadServersSecondTask implements Runnable {
    final CourseListFragment host;

    LoadServersSecondTask(CourseListFragment fragment) {
        host = fragment;
    }

    public void run() {
        try {
        	host.pendingItems = NetApi.listDailyNews(host.page);
            if (host.pendingItems != null && host.pendingItems.size() >= 1) {
            	host.handler.sendEmptyMessage(2);
            } else {
            	host.handler.sendEmptyMessage(3);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            host.handler.sendEmptyMessage(3);
        }
    }
}

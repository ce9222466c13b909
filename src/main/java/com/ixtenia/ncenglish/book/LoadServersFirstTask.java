/*
 * Resets the host's page to 1, fetches it from NetApi into pendingItems and posts 1 for a
 * non-empty result; an empty result or any exception posts 3, so NewsHandler always gets a reply.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.data.NetApi;

class LoadServersFirstTask implements Runnable {
    final CourseListFragment host;

    LoadServersFirstTask(CourseListFragment fragment) {
        host= fragment;
    }

    public void run() {
        try {
        	host.page = 1;
        	host.pendingItems = NetApi.listDailyNews(host.page);
            if (host.pendingItems != null && host.pendingItems.size() >= 1) {
            	host.handler.sendEmptyMessage(1);
            } else {
            	host.handler.sendEmptyMessage(3);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            host.handler.sendEmptyMessage(3);
        }
    }
}

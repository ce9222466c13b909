/*
 * Loads saved items from the host's data manager on a worker thread and posts 0 when at least one
 * comes back, otherwise 91 ('['), which NewsHandler turns into the spinner; exceptions are only
 * printed.
 */
package com.ixtenia.ncenglish.book;

class LoadListTask implements Runnable {
    final CourseListFragment host;

    LoadListTask(CourseListFragment fragment) {
        super();
        host = fragment;
    }

    public void run() {
        try {
        	host.pendingItems = host.dataManager.loadNews();
            if (host. pendingItems != null && host.pendingItems.size() >= 1) {
            	host.handler.sendEmptyMessage(0);
            } else {
            	host.handler.sendEmptyMessage('\u005B');
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Replaces the stored news table with the host's current items on a worker thread.
 */
package com.ixtenia.ncenglish.book;

class SaveNewsTask implements Runnable {
    final CourseListFragment host;

    SaveNewsTask(CourseListFragment fragment) {
        super();
        host = fragment;
    }

    public void run() {
        try {
        	// Clearing first keeps old rows out of the new set; if saving then fails, the table
        	// stays empty and the error is only printed.
        	host.dataManager.clearTable("news");
        	host.dataManager.saveNewsList(host.items);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

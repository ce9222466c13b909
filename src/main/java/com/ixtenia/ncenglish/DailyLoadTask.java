/*
 * Loads the saved words into the daily store's item list and tells its handler the result: message
 * 1 when items exist, and message 2 when the list is null, empty or loading throws.
 */
package com.ixtenia.ncenglish;

class DailyLoadTask implements Runnable {

	final ActivityDailyStore store;
	
	DailyLoadTask(ActivityDailyStore activityDailyStore) {
		store = activityDailyStore;
	}
	
	@Override
	public void run() {
		try {
			store.items = store.wordStore.loadWordStore();
			if (store.items == null || store.items.size() < 1) {
				store.handler.sendEmptyMessage(2);
			} else {
				store.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			store.handler.sendEmptyMessage(2);
		}
	}
}

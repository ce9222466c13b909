package com.ixtenia.ncenglish;

import android.support.v4.view.da;

class DailyPageChangeListener implements da {

	final ActivityDailyStore store;
	
	DailyPageChangeListener(ActivityDailyStore activityDailyStore) {
		store = activityDailyStore;
	}
	
	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void a(int state) {}

	/**
	 * Stops any playing media. Nothing happens while mediaManager is null.
	 */
	@Override
	public void b(int position) {
		if (store.mediaManager != null) {
			store.mediaManager.stop();
		}
	}
	
}

/*
 * Stops all media playback on the daily store screen each time the pager's scroll state changes,
 * if a media manager exists. The page-scrolled and page-selected callbacks do nothing.
 */
package com.ixtenia.ncenglish;

import android.support.v4.view.ViewPager;

class DailyPageChangeListener implements ViewPager.OnPageChangeListener {

	final ActivityDailyStore store;
	
	DailyPageChangeListener(ActivityDailyStore activityDailyStore) {
		store = activityDailyStore;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (store.mediaManager != null) {
			store.mediaManager.stopAll();
		}
	}
	
}

/*
 * Keeps TravelMain's tab highlight in step with the pager, whether the page was changed by a swipe
 * or by code.
 */
package com.ixtenia.ncenglish.speak;

import android.support.v4.view.ViewPager;

class TravelPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final TravelMain owner;

	TravelPageChangeListener(TravelMain owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position) {
		owner.highlightTab(position);
	}
}

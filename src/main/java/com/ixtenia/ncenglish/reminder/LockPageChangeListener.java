/*
 * Tracks the selected pager page by copying it into currentIndex, which the lock screen's
 * swipe-to-close check compares with the last page. Scroll callbacks do nothing.
 */
package com.ixtenia.ncenglish.reminder;

import android.support.v4.view.ViewPager;

public class LockPageChangeListener implements ViewPager.OnPageChangeListener {

	final LockScreeMain main;

	public LockPageChangeListener(LockScreeMain main) {
		this.main = main;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}

	@Override
	public void onPageSelected(int position) {
		main.currentIndex = position;
	
	}
}

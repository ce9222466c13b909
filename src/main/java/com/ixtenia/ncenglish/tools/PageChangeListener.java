/*
 * Keeps the tab bar of EnglishWriteCorrect in step with the pager by selecting the tab of each
 * newly selected page. Scroll progress and scroll-state changes are ignored.
 */
package com.ixtenia.ncenglish.tools;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final EnglishWriteCorrect correct;

	PageChangeListener(EnglishWriteCorrect correct) {
		this.correct = correct;
	}

	@Override
	public void onPageSelected(int position) {
		correct.selectTab(position);
	}

	@Override
	public void onPageScrolled(int positon, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

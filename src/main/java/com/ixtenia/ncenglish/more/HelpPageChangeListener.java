/*
 * Keeps HelpActivity.currentPage equal to the page the ViewPager last selected; scroll progress
 * and scroll-state changes are ignored.
 */
package com.ixtenia.ncenglish.more;

import android.support.v4.view.ViewPager;

public class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
	final HelpActivity helpActivity;

	public HelpPageChangeListener(HelpActivity activity) {
		helpActivity = activity;
	}

	@Override
	public void onPageSelected(int arg0) {
		this.helpActivity.currentPage = arg0;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}

/*
 * Keeps zhenButton2 hidden on the first pager page and shows it on every other page. INVISIBLE
 * keeps the button's layout space, and scroll callbacks are ignored.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.support.v4.view.ViewPager;

class RecitePageChangeListener implements ViewPager.OnPageChangeListener {
	final ModelReciteRead host;

	RecitePageChangeListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public void onPageSelected(int arg0) {
		if (0 == arg0) {
			this.host.zhenButton2.setVisibility(View.INVISIBLE);
		} else {
			this.host.zhenButton2.setVisibility(View.VISIBLE);
		}
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public void onPageScrollStateChanged(int arg0) {
	}
}

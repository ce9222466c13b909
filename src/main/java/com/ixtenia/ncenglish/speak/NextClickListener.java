/*
 * Next button of SpeakIndex: moves the pager one page on. On the last page the pager stays where
 * it is.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;

class NextClickListener implements View.OnClickListener {
	final SpeakIndex owner;

	NextClickListener(SpeakIndex owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.viewPager.setCurrentItem(owner.viewPager.getCurrentItem() + 1);
	}
}

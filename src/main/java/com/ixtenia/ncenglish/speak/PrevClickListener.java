/*
 * Moves the pager one page back. ViewPager clamps a request for a page before the first one to the
 * first page.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;

class PrevClickListener implements View.OnClickListener {
	final SpeakIndex owner;

	PrevClickListener(SpeakIndex owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.viewPager.setCurrentItem(owner.viewPager.getCurrentItem() - 1);
	}
}

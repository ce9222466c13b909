package com.ixtenia.ncenglish.speak;

import android.view.View;

/**
 * Opens the lesson on the current page.
 */
class ActionClickListener implements View.OnClickListener {
	final SpeakIndex owner;

	ActionClickListener(SpeakIndex owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		CourseIndexCallback.open(owner, owner.viewPager.getCurrentItem());
	}
}

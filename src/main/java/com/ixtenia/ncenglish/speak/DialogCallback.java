package com.ixtenia.ncenglish.speak;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe-down reloads SpeakInfo's courses from the first page.
 */
class DialogCallback implements SwipeRefreshLayout.OnRefreshListener {
	final SpeakInfo owner;

	DialogCallback(SpeakInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.page = 0;
		owner.loadCourses(true, 1);
	}
}

/*
 * Both callbacks of SpeakInfo's empty view reload. They set retryCount to 1 and page to 0, then
 * show the loading view and run a refresh load.
 */
package com.ixtenia.ncenglish.speak;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class EmptyListener implements EmptyLayout.onEmptyListener {
	final SpeakInfo owner;

	EmptyListener(SpeakInfo owner) {
		this.owner = owner;
	}

	@Override
	public void emptyDo() {
		reflesh();
	}

	@Override
	public void reflesh() {
		owner.retryCount = 1;
		owner.page = 0;
		owner.emptyLayout.showLoading();
		owner.loadCourses(true, 1);
	}
}

/*
 * Retry from SpeakIndex's empty view. retryCount goes back to 0, then the lesson list loads again.
 */
package com.ixtenia.ncenglish.speak;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class EmptyRetryListener implements EmptyLayout.onEmptyListener {
	final SpeakIndex owner;

	EmptyRetryListener(SpeakIndex owner) {
		this.owner = owner;
	}

	@Override
	public void emptyDo() {
		reflesh();
	}

	@Override
	public void reflesh() {
		owner.retryCount = 0;
		owner.loadCourseIndexes(false);
	}
}

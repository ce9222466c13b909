/*
 * Both empty-view actions reload from the start: they show the loading view, reset pageIndex to 0
 * and query with type 1.
 */
package com.ixtenia.ncenglish.speak;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class TopicEmptyListener implements EmptyLayout.onEmptyListener {
	final TopicInfo owner;

	TopicEmptyListener(TopicInfo owner) {
		this.owner = owner;
	}

	@Override
	public void emptyDo() {
		reflesh();
	}

	@Override
	public void reflesh() {
		owner.emptyLayout.showLoading();
		owner.pageIndex = 0;
		owner.queryTopics(false, 1);
	}
}

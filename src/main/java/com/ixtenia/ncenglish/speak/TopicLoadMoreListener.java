/*
 * A load-more request fetches the next page with query type 2, which appends to the current
 * topics.
 */
package com.ixtenia.ncenglish.speak;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class TopicLoadMoreListener implements LoadMoreListener {
	final TopicInfo owner;

	TopicLoadMoreListener(TopicInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.queryTopics(false, 2);
	}
}

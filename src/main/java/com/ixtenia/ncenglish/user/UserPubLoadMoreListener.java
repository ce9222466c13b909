package com.ixtenia.ncenglish.user;

import com.ixtenia.framework.reflesh.LoadMoreListener;

/**
 * Requests the next page in mode 3 only while canLoadMore holds; otherwise it sends message 3 so
 * the load-more indicator stops.
 */
class UserPubLoadMoreListener implements LoadMoreListener {

	final UserPubInfo activity;

	UserPubLoadMoreListener(UserPubInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		if (activity.canLoadMore)
			activity.loadPosts(false, 3);
		else
			activity.handler.sendEmptyMessage(3);
	}
}

package com.ixtenia.ncenglish.speak;

import android.os.Handler;
import android.os.Message;

/**
 * 3: a query ended without new topics; the error view shows only while nothing is listed.
 */
class TopicRefreshHandler extends Handler {
	final TopicInfo owner;

	TopicRefreshHandler(TopicInfo owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 3) {
			owner.loading = false;
			owner.refreshLayout.refreshComplete();
			owner.refreshLayout.loadMoreComplete();
			if (owner.topics == null || owner.topics.isEmpty()) {
				owner.emptyLayout.showError();
			}
		}
		super.handleMessage(msg);
	}
}

/*
 * Pull-to-refresh listener for TopicInfo: a refresh restarts paging at 0 and queries with type 1,
 * which replaces the list.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

/**
 * Pull-to-refresh asks the network for the first page.
 */
class TopicPtrHandler implements PullRefreshListener {
	final TopicInfo owner;

	TopicPtrHandler(TopicInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(RefreshView refreshView) {
		owner.pageIndex = 0;
		owner.queryTopics(false, 1);
	}

	@Override
	public boolean canRefresh(RefreshView refreshView, View content, View header) {
		// A refresh is allowed only when the content can't scroll further up. Pulling down in the
		// middle of the list scrolls it instead.
		return !ScrollUtils.canScrollUp(content);
	}
}

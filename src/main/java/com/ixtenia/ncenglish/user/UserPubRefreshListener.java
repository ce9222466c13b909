/*
 * Pull-to-refresh handler for UserPubInfo. A pull is allowed only when the content cannot scroll
 * up any further, and it reloads the posts from page zero.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class UserPubRefreshListener implements PullRefreshListener {

	final UserPubInfo activity;

	UserPubRefreshListener(UserPubInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(RefreshView refreshView) {
		// Reset before loading so that the reload starts again at the first page.
		activity.page = 0;
		activity.loadPosts(false, 2);
	}

	@Override
	public boolean canRefresh(RefreshView refreshView, View content, View header) {
		return ScrollUtils.cannotScrollUp(refreshView, content, header);
	}
}

/*
 * Connects pull-to-refresh to the comment screen. A pull is allowed only when the content cannot
 * scroll further up. A refresh sets the page back to 0 and then queries comments with mode 2.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class ChatInfoCommentRefreshListener implements PullRefreshListener {
	final ChatInfoComment	owner;

	ChatInfoCommentRefreshListener(ChatInfoComment chatinfocomment) {
		owner = chatinfocomment;
	}

	@Override
	public boolean canRefresh(RefreshView refreshview,
			View view, View view1) {
		return ScrollUtils.cannotScrollUp(refreshview,
				view, view1);
	}

	@Override
	public void onRefresh(RefreshView refreshview) {
		owner.page = 0;
		owner.queryComments(false, 2);
	}
}

/*
 * Connects pull-to-refresh to the comment screen. A refresh resets paging to page 0 and reloads
 * with type 2, and a pull is allowed only when ScrollUtils reports that the content cannot scroll
 * up.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class SubCommentRefreshListener implements PullRefreshListener {

	final ChatInfoSubComment owner;

	SubCommentRefreshListener(ChatInfoSubComment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(RefreshView view) {
		owner.page = 0;
		owner.loadComments(false, 2);
	}

	@Override
	public boolean canRefresh(RefreshView refreshView, View content, View header) {
		return ScrollUtils.cannotScrollUp(refreshView, content, header);
	}
}

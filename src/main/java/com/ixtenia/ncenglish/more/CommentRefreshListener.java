/*
 * Connects the pull-to-refresh widget to the activity. A refresh resets page to 0 and reloads with
 * loadComments(false, 2), and pulling is allowed only while the content cannot scroll further up.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class CommentRefreshListener implements PullRefreshListener {

	final CommentMain activity;

	CommentRefreshListener(CommentMain activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(RefreshView view) {
		activity.page = 0;
		activity.loadComments(false, 2);
	}

	@Override
	public boolean canRefresh(RefreshView view, View content, View header) {
		return ScrollUtils.cannotScrollUp(view, content, header);
	}

}

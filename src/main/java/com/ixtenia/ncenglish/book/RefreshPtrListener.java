/*
 * Pull-to-refresh callbacks: a pull reloads the first page network-first, and it is allowed only
 * when the list cannot scroll further up.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class RefreshPtrListener implements PullRefreshListener {

	final CommentFragment f;

	RefreshPtrListener(CommentFragment f) {
		this.f = f;
	}

	@Override
	public void onRefresh(RefreshView frame) {
		// Resetting page makes the query skip nothing, and showComments replaces the list.
		f.page = 0;
		f.loadComments(false, 2);
	}

	@Override
	public boolean canRefresh(RefreshView frame, View content,
			View header) {
		return ScrollUtils.cannotScrollUp(frame, content, header);
	}
}

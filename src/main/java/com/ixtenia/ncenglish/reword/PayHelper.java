/*
 * Resets owner.pageIndex to 0 before calling owner.queryGroups(false, 1), so the reload starts
 * from the first page.
 */
package com.ixtenia.ncenglish.reword;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

/**
 * Pull-to-refresh queries the groups again.
 */
class PayHelper implements PullRefreshListener {
	final WordMainGroup owner;

	PayHelper(WordMainGroup owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(RefreshView refreshView) {
		owner.pageIndex = 0;
		owner.queryGroups(false, 1);
	}

	@Override
	public boolean canRefresh(RefreshView refreshView, View content, View header) {
		// A refresh is allowed only when the content is scrolled to its top.
		return !ScrollUtils.canScrollUp(content);
	}
}

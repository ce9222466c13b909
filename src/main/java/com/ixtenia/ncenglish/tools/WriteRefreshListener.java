/*
 * Pull-to-refresh hook for the writing list. A refresh resets pageIndex to 1 and reloads with
 * loadPage(false, 2).
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class WriteRefreshListener implements PullRefreshListener {
	final EnglishWrite write;

	WriteRefreshListener(EnglishWrite write) {
		this.write = write;
	}

	@Override
	public void onRefresh(RefreshView refreshView) {
		this.write.pageIndex = 1;
		this.write.loadPage(false, 2);
	}

	@Override
	public boolean canRefresh(RefreshView refreshView, View view, View view2) {
		// Refresh is allowed only when ScrollUtils reports that the content cannot scroll further
		// up.
		return ScrollUtils.cannotScrollUp(refreshView, view, view2);
	}
}

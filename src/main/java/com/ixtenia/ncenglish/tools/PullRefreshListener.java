/*
 * Connects pull-to-refresh to EnglishWriteInfo: a refresh restarts paging at index 0 and loads
 * with mode 2.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class PullRefreshListener implements
		com.ixtenia.framework.reflesh.PullRefreshListener {
	final EnglishWriteInfo info;

	PullRefreshListener(EnglishWriteInfo info) {
		this.info = info;
	}

	@Override
	public void onRefresh(RefreshView view) {
		info.pageIndex = 0;
		info.loadArticles(false, 2);
	}

	@Override
	public boolean canRefresh(RefreshView view, View contentView, View header) {
		// Whether a pull may start is decided by ScrollUtils.cannotScrollUp, based on the content
		// and header views.
		return ScrollUtils.cannotScrollUp(view, contentView, header);
	}
}

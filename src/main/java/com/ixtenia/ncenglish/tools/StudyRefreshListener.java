/*
 * Connects pull-to-refresh to TEDStudy. A refresh resets page to 1 and calls loadData(false, 2),
 * and pulling is allowed only when ScrollUtils reports the content cannot scroll further up.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class StudyRefreshListener implements PullRefreshListener {
	final TEDStudy owner;

	StudyRefreshListener(TEDStudy l) {
		owner = l;
	}

	@Override
	public void onRefresh(RefreshView refreshLayout) {
		owner.page = 1;
		owner.loadData(false, 2);
	}

	@Override
	public boolean canRefresh(RefreshView refreshLayout, View content, View header) {
		return ScrollUtils.cannotScrollUp(refreshLayout, content, header);
	}
}

/*
 * Drives pull-to-refresh for the ranking list.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.ScrollUtils;
import com.ixtenia.framework.reflesh.RefreshView;

class DonateRankRefreshListener implements PullRefreshListener {

	final DonateRank donateRank;

	DonateRankRefreshListener(DonateRank donateRank){
		this.donateRank = donateRank;
	}

	@Override
	public void onRefresh(RefreshView view) {

		// Resetting page to 0 makes the type-2 load fetch the first page, whose result replaces
		// the whole list.
		donateRank.page = 0;

		donateRank.loadRank(2);

	}

	@Override
	public boolean canRefresh(RefreshView view, View target, View helper) {
		// Refresh is allowed only while the target view cannot scroll further up, that is, while
		// it is at the top.
		return ScrollUtils.cannotScrollUp(view, target, helper);
	}

}

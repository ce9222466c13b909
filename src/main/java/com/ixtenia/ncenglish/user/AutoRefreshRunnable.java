/*
 * When the network is available, restarts paging at page 0 and triggers the pull-to-refresh
 * layout's automatic refresh; otherwise nothing happens.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.util.NetworkUtil;

class AutoRefreshRunnable implements Runnable {

	final ChatInfoSubComment owner;

	AutoRefreshRunnable(ChatInfoSubComment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (NetworkUtil.isNetworkAvailable(owner)) {
			owner.page = 0;
			owner.refreshLayout.autoRefresh();
		}
	}
}

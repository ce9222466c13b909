package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.util.NetworkUtil;

/**
 * With a network, goes back to page 0 and starts a pull refresh.
 */
class ResetAndRefreshTask implements Runnable {

	final UserPubInfo activity;

	ResetAndRefreshTask(UserPubInfo activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (NetworkUtil.isNetworkAvailable(activity)) {
			activity.page = 0;
			activity.refreshLayout.autoRefresh();
		}
	}
}

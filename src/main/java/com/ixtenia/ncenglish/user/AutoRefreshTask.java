/*
 * When the network is available, resets the comment page to 0 and starts the refresh layout's
 * auto-refresh; otherwise it does nothing.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.util.NetworkUtil;

class AutoRefreshTask implements Runnable {
	final ChatInfoComment	owner;

	AutoRefreshTask(ChatInfoComment chatinfocomment) {
		owner = chatinfocomment;
	}

	@Override
	public void run() {
		if (NetworkUtil.isNetworkAvailable(owner)) {
			owner.page = 0;
			owner.refreshLayout.autoRefresh();
		}
	}
}

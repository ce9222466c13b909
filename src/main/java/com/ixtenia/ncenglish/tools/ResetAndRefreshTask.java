/*
 * When the network is available, resets paging to the first page and starts the refresh layout's
 * automatic refresh. When offline, it does nothing.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.util.NetworkUtil;

class ResetAndRefreshTask implements Runnable {
	final EnglishWriteInfo info;

	ResetAndRefreshTask(EnglishWriteInfo info) {
		this.info = info;
	}

	@Override
	public void run() {
		if (NetworkUtil.isNetworkAvailable(info)) {
			info.pageIndex = 0;
			info.refreshLayout.autoRefresh();
		}
	}
}

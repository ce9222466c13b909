/*
 * Loads the hot-writings list through NetApi, passing the refresh flag and the current network
 * availability. It stores the list in main.writeMainList and signals 1 when the list has entries.
 * It signals 2 when the list is null or empty, or when the call threw.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.NetworkUtil;

class MainLoadTask implements Runnable {
	final EnglishWriteMain main;
	private final boolean refresh;

	MainLoadTask(EnglishWriteMain main, boolean refresh) {
		this.main = main;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		try {
			main.writeMainList = NetApi.loadHotWritings(refresh,
					NetworkUtil.isNetworkAvailable(main));
			if (main.writeMainList != null
					&& main.writeMainList.size() >= 1) {
				// needRefresh is set only after a non-empty load.
				main.needRefresh = true;
				main.handler.sendEmptyMessage(1);
			} else {
				main.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			main.handler.sendEmptyMessage(2);
		}
	}
}

/*
 * Runnable that resets pageIndex to 1 and then starts the refresh layout's automatic refresh.
 */
package com.ixtenia.ncenglish.tools;

class WriteRefreshTask implements Runnable {
	WriteRefreshTask(EnglishWrite write) {
		this.write = write;
	}

	final EnglishWrite write;

	public void run() {
		this.write.pageIndex = 1;
		this.write.refreshLayout.autoRefresh();
	}
}

/*
 * Background task that fetches one page of writings into loadedBeans and reports to the handler.
 * It searches by keyword when level is "-1" and lists by level otherwise. Type 1 sends message 0,
 * type 2 sends message 1, and any other type sends message 2; empty results and exceptions send
 * message 3.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.NetworkUtil;

class WritePageLoader implements Runnable {
	private final boolean descending;
	WritePageLoader(EnglishWrite write, boolean positive, int type) {
		this.write = write;

		this.descending = positive;

		this.mode = type;
	}

	final EnglishWrite write;
	private final int mode;

	public void run() {
		try {
			// Any index of 1 or below is raised to 1, so a page number under 1 is never requested.
			if (this.write.pageIndex <= 1) {
				this.write.pageIndex = 1;
			}

			if (this.write.level.equals("-1"))
				this.write.loadedBeans = NetApi
						.searchWritings(
								this.write.searchKeyword,
								this.write.pageIndex);
			else {
				this.write.loadedBeans = NetApi.loadWritingList(
						this.write.level, this.write.pageIndex,
						this.descending,
						NetworkUtil.isNetworkAvailable(this.write));
			}
			if ((this.write.loadedBeans == null)
					|| (this.write.loadedBeans.size() < 1)) {
				// For type 3, an empty page turns off further load-more. For other types pageIndex
				// steps back by one, for example from 1 to 0, and the next run raises it to 1.
				if (this.mode == 3)
					this.write.refreshLayout
							.setEnableLoadMore(false);
				else {
					this.write.pageIndex -= 1;
				}
				this.write.handler.sendEmptyMessage(3);

				return;
			}

			if (this.mode == 1)
				this.write.handler.sendEmptyMessage(0);
			else if (this.mode == 2)
				this.write.handler.sendEmptyMessage(1);
			else
				this.write.handler.sendEmptyMessage(2);
		} catch (Exception e) {
			e.printStackTrace();
			this.write.handler.sendEmptyMessage(3);
		}
	}
}

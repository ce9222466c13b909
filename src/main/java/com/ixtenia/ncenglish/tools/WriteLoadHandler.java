/*
 * Main-thread handler that applies loaded pages to EnglishWrite. Messages 0, 1 and 2 merge
 * loadedBeans into writeList by prepending, replacing and appending, respectively. Each then
 * clears loadedBeans, advances pageIndex, requests message 18 and ends the matching refresh state.
 * Message 3 ends both states and picks a placeholder, and message 18 creates or refreshes the
 * adapter.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.util.NetworkUtil;

class WriteLoadHandler extends Handler {
	final EnglishWrite write;

	WriteLoadHandler(EnglishWrite write) {
		this.write = write;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		// A missing list or batch is redirected to the failure path, message 3.
		case 0:
			if ((this.write.writeList == null)
					|| (this.write.loadedBeans == null)) {
				this.write.handler.sendEmptyMessage(3);

				return;
			}
			// Inserting at index 0 places the new batch above the existing rows.
			this.write.writeList.addAll(0, this.write.loadedBeans);
			// loadedBeans is cleared once merged, so a repeated message finds null and takes the
			// failure path instead of adding the batch twice.
			this.write.loadedBeans = null;
			this.write.handler.sendEmptyMessage(18);

			this.write.emptyLayout.showList();
			// Each merged batch advances pageIndex by one, so after page 1 loads, the next request
			// asks for page 2.
			this.write.pageIndex += 1;
			this.write.refreshLayout.refreshComplete();

			break;
		case 1:
			if ((this.write.writeList == null)
					|| (this.write.loadedBeans == null)) {
				this.write.handler.sendEmptyMessage(3);

				return;
			}
			// Clearing before adding makes this a full replacement of the rows shown.
			this.write.writeList.clear();
			this.write.writeList.addAll(this.write.loadedBeans);
			this.write.emptyLayout.showList();
			this.write.pageIndex += 1;
			this.write.loadedBeans = null;
			this.write.handler.sendEmptyMessage(18);
			this.write.refreshLayout.refreshComplete();
			break;
		case 2:
			if ((this.write.writeList == null)
					|| (this.write.loadedBeans == null)) {
				this.write.handler.sendEmptyMessage(3);

				return;
			}
			this.write.writeList.addAll(this.write.loadedBeans);
			this.write.emptyLayout.showList();

			this.write.pageIndex += 1;
			this.write.loadedBeans = null;
			this.write.handler.sendEmptyMessage(18);
			this.write.refreshLayout.loadMoreComplete();

			break;
		// Both indicators are stopped because the failed request may have come from either a
		// refresh or a load-more.
		case 3:
			this.write.refreshLayout.loadMoreComplete();
			this.write.refreshLayout.refreshComplete();

			// Placeholders appear only when no rows are left, so a failed load-more keeps the
			// existing rows visible.
			if ((this.write.writeList == null)
					|| (this.write.writeList.size() < 1)) {
				// With connectivity the empty view is shown; without it, the error view is shown.
				if (NetworkUtil.isNetworkAvailable(this.write))
					this.write.emptyLayout.showEmpty();
				else {
					this.write.emptyLayout.showError();
				}
			}
			break;
		case 18:
			// The adapter is created on first use and only notified afterwards.
			if (this.write.adapter == null) {
				this.write.adapter = new WriteListAdapter(this.write);
				this.write.listView.setAdapter(this.write.adapter);
			} else {
				this.write.adapter.notifyDataSetChanged();
			}
			break;
		}
		super.handleMessage(msg);
	}
}

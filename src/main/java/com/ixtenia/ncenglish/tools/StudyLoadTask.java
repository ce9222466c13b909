/*
 * Fetches one page of records for TEDStudy into pendingRecords and reports through the owner's
 * handler. Load types 1, 2 and 3 map to messages 0, 1 and 2, and an empty or failed fetch sends 3.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.NetworkUtil;

class StudyLoadTask implements Runnable {
	final TEDStudy owner;
	private final boolean refresh;
	private final int loadType;

	StudyLoadTask(TEDStudy l, boolean refresh, int loadType) {
		owner = l;
		this.refresh = refresh;
		this.loadType = loadType;
	}

	@Override
	public void run() {
		try {
			// A page below 1, such as 0 or -2, is raised to 1.
			if (owner.page <= 1) {
				owner.page = 1;
			}
			owner.pendingRecords = NetApi.loadRecordList(owner.catId,
					owner.page, 1, refresh,
					NetworkUtil.isNetworkAvailable(owner));
			if (owner.pendingRecords != null
					&& owner.pendingRecords.size() >= 1) {
				if (loadType == 1) {
					owner.handler.sendEmptyMessage(0);
				} else if (loadType == 2) {
					owner.handler.sendEmptyMessage(1);
				} else {
					owner.handler.sendEmptyMessage(2);
				}
			} else {
				// nothing more to load: stop paging, or step the page back
				if (loadType == 3) {
					owner.refreshLayout.setEnableLoadMore(false);
				} else {
					// For load types 1 and 2, page steps back by one, e.g. a refresh at page 1
					// leaves 0, which the next run raises back to 1.
					owner.page--;
				}
				owner.handler.sendEmptyMessage(3);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.handler.sendEmptyMessage(3);
		}
	}
}

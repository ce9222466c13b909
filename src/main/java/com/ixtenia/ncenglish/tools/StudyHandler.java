/*
 * Applies TEDStudy load results on the owner's handler. StudyLoadTask posts 0, 1 or 2 for load
 * types 1, 2 and 3; each calls onDataLoaded and then sends 18, which creates or refreshes the list
 * adapter. Message 3 ends both refresh spinners and shows the error view when there are no
 * records.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

class StudyHandler extends Handler {
	final TEDStudy owner;

	StudyHandler(TEDStudy l) {
		owner = l;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.onDataLoaded(true);
			if (owner.records != null && owner.records.size() >= 1) {
				owner.emptyLayout.showList();
			} else {
				// With no records after the first load, the loading view stays up rather than an
				// empty list.
				owner.emptyLayout.showLoading();
			}
			owner.handler.sendEmptyMessage(18);
			break;

		case 1:
			owner.onDataLoaded(true);
			owner.emptyLayout.showList();
			owner.handler.sendEmptyMessage(18);
			owner.refreshLayout.refreshComplete();
			break;
		case 2:
			owner.onDataLoaded(false);
			owner.handler.sendEmptyMessage(18);
			owner.refreshLayout.loadMoreComplete();
			break;
		case 3:
			owner.refreshLayout.loadMoreComplete();
			owner.refreshLayout.refreshComplete();
			if (owner.records == null || owner.records.size() < 1) {
				owner.emptyLayout.showError();
			}
			break;
		case 18:

			if (owner.presenter == null) {
				owner.presenter = new StudyRecordAdapter(owner);
				owner.listView.setAdapter(owner.presenter);
			} else {
				owner.presenter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}

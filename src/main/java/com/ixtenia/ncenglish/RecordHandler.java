/*
 * Applies the result of the record list load on the record screen. Message 1 binds a new
 * RecordListAdapter and shows the list; message 2 shows the empty view.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;

class RecordHandler extends Handler {

	final RecordActivity activity;

	RecordHandler(RecordActivity outer) {
		activity = outer;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// A new adapter is built on every message 1, after RecordLoadRunnable has filled records
		// and checkedItems.
		case 1:
			// 为列表绑定数据源
			activity.adapter = new RecordListAdapter(activity);
			activity.listView.setAdapter(activity.adapter);
			activity.emptyLayout.showList();
			break;
		case 2:
			// 显示空列表
			activity.emptyLayout.showEmpty();
			
			break;
		}
		super.handleMessage(msg);
	}

}

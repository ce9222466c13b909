/*
 * Updates the word list screen from messages. Message 1 refreshes the adapter and shows the list,
 * message 2 shows the error page with a tip, and any other code is ignored.
 */
package com.ixtenia.ncenglish.more;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.R;

/**
 * 页面控件数据更新 Handler
 *
 */
class ListHandler extends Handler {
	final WordNetDownload activity;

	ListHandler(WordNetDownload activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The adapter rereads activity.wordBeans here, so the list must be assigned before
			// message 1 is sent.
			activity.wordAdapter.notifyDataSetChanged();
			activity.emptyLayout.showList();
			break;
		case 2:// 请求异常，显示错误页
			activity.emptyLayout.showError();
			activity.showBigTips(R.drawable.ic_bigtips_smile,
					R.string.tip_double_click_refresh);
			break;
		default:
			break;
		}

		super.handleMessage(msg);
	}
}

/*
 * Retry handler for the empty layout. A tap reloads the word list when a network is available;
 * otherwise it sends message 2 to resultHandler, which shows the error page again. emptyDo does
 * nothing.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout.onEmptyListener;

/**
 * EmptyLayout 背景上单击事件
 *
 */
class EmptyRetryListener implements onEmptyListener {

	final WordNetDownload activity;

	EmptyRetryListener(WordNetDownload activity) {
		this.activity = activity;
	}

	@Override
	public void reflesh() {
		if (NetworkUtil.isNetworkAvailable(activity)) {
			activity.loadWordList();// 网络连接，加载列表
		} else {
			activity.resultHandler.sendEmptyMessage(2);
		}
	}

	@Override
	public void emptyDo() {

	}

}

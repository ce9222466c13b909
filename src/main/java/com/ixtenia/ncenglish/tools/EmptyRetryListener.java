/*
 * Retry action for the empty-state layout of EnglishWriteInfo: it initializes Bmob again, queries
 * the data again and switches the layout to its loading state. emptyDo does nothing.
 */
package com.ixtenia.ncenglish.tools;

import cn.bmob.v3.Bmob;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class EmptyRetryListener implements EmptyLayout.onEmptyListener {
	final EnglishWriteInfo info;

	EmptyRetryListener(EnglishWriteInfo info) {
		this.info = info;
	}

	@Override
	public void emptyDo() {
	}

	@Override
	public void reflesh() {
		Bmob.initialize(info, "YOUR_BMOB_APPLICATION_ID");
		info.queryData();
		info.emptyLayout.showLoading();
	}
}

/*
 * Load-more hook that asks EnglishWrite for the next page with loadPage(false, 3).
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class WriteLoadMoreListener implements LoadMoreListener {
	final EnglishWrite write;

	WriteLoadMoreListener(EnglishWrite write) {
		this.write = write;
	}

	@Override
	public void onLoadMore() {
		this.write.loadPage(false, 3);
	}
}

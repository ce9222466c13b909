/*
 * Forwards a load-more gesture from the refresh framework to info.loadArticles, passing false and
 * mode 3.
 */
package com.ixtenia.ncenglish.tools;

class LoadMoreListener implements
		com.ixtenia.framework.reflesh.LoadMoreListener {
	final EnglishWriteInfo info;

	LoadMoreListener(EnglishWriteInfo info) {
		this.info = info;
	}

	@Override
	public void onLoadMore() {
		info.loadArticles(false, 3);
	}
}

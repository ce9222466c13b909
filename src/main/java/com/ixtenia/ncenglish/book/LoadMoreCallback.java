/*
 * Fetches the next page when the list asks for more; page, advanced by showComments, sets how many
 * rows are skipped.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class LoadMoreCallback implements LoadMoreListener {

	final CommentFragment f;

	LoadMoreCallback(CommentFragment f) {
		this.f = f;
	}

	@Override
	public void onLoadMore() {
		f.loadComments(false, 3);
	}
}

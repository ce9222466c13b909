/*
 * Forwards the list's load-more callback to the activity's loadComments with the arguments false
 * and 3.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class CommentLoadMoreListener implements LoadMoreListener {

	final CommentMain activity;
	
	CommentLoadMoreListener(CommentMain activity) {
		this.activity=activity;
	}
	@Override
	public void onLoadMore() {
		activity.loadComments(false, 3);
	}

}

/*
 * On load more, fetches the next page with loadComments(false, 3) while canLoadMore holds.
 * Otherwise it posts a runnable that only ends the load-more spinner, so the spinner does not stay
 * open.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.framework.reflesh.LoadMoreListener;

/**
 * @功能：交流圈子子评论加载更多
 * 
 */
class ChatSubCommentRefreshListener  implements LoadMoreListener {

	final ChatInfoSubComment activity;
    
	ChatSubCommentRefreshListener(ChatInfoSubComment activity){
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {// 加载更多
		if (activity.canLoadMore) {
			activity.loadComments(false,3);
		} else {
			activity.refreshLayout.post(new ChatSubCommentRefreshRunnable(this));
		}
	}
	
}

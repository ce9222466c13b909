/*
 * Receives the result of a comment query and stores it in the activity's comments field. It then
 * signals the activity's handler with a message chosen by the request type: 1 posts 0, 2 posts 1,
 * and 3 posts 2. An error, or an empty or null result, posts 3 instead.
 */
package com.ixtenia.ncenglish.more;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.CommentsBean;

import java.util.List;

class CommentFindListener extends FindListener<CommentsBean> {

	final CommentMain activity;
	private final int requestType;
	
	CommentFindListener(CommentMain activity,int requestType) {
		this.activity=activity;
		this.requestType=requestType;
	}
	
	@Override
	public void onError(int errorCode, String message) {
		activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(List<CommentsBean> comments) {
		activity.comments = comments;
		// For types 1 and 2, an empty result also undoes one page step by decrementing page; type
		// 3 leaves page unchanged.
		if (requestType == 1) {
			if (activity.comments == null || activity.comments.size() < 1) {
				activity.page--;
				activity.handler.sendEmptyMessage(3);
				return;
			}
			activity.handler.sendEmptyMessage(0);
		} else if (requestType == 2) {
			if (activity.comments == null || activity.comments.size() < 1) {
				activity.page--;
				activity.handler.sendEmptyMessage(3);
				return;
			}
			activity.handler.sendEmptyMessage(1);
		} else if (requestType == 3) {
			if (activity.comments == null || activity.comments.size() < 1) {
				activity.handler.sendEmptyMessage(3);
				return;
			}
			activity.handler.sendEmptyMessage(2);
		}
	}
}

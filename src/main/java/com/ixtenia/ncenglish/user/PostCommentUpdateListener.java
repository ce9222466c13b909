/*
 * Receives the result of the topic update sent after a comment is posted, and ignores both success
 * and failure.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.UpdateListener;

class PostCommentUpdateListener extends UpdateListener {
	final PostCommentListener	owner;

	PostCommentUpdateListener(PostCommentListener postcommentlistener) {
		super();
		owner = postcommentlistener;
	}

	@Override
	public void onFailure(int i, String s) {
	}

	@Override
	public void onSuccess() {
	}
}

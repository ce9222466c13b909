/*
 * Handles the outcome of saving a new comment. On failure it puts the pending text back into the
 * input box; on success it clears that text and triggers a refresh. Both paths clear the posting
 * flag and show a toast.
 */
package com.ixtenia.ncenglish.more;

import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.ncenglish.util.CommonUtils;

class CommentSaveListener extends SaveListener {

	final CommentMain activity;
	
	CommentSaveListener(CommentMain activity) {
		this.activity=activity;
	}

	@Override
	public void onFailure(int errorCode, String message) {
		// Only a non-empty pending comment is restored, so an empty one leaves the box as it is.
		if (CommonUtils.isNotEmpty(activity.pendingComment)) {
			activity.inputEdit.setText(activity.pendingComment);
		}
		activity.showToast(activity.tran2("评论失败!"));
		activity.posting = false;
	}

	@Override
	public void onSuccess() {
		activity.pendingComment = "";
		activity.posting = false;
		activity.showToast(activity.tran2("评论成功!"));
		activity.refreshLayout.autoRefresh();
	}

}

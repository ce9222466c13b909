/*
 * Handles the server result of deleting one comment. Success removes the comment from the local
 * list, lowers the topic's comment count by one and posts an adapter refresh to the list view.
 * Failure only shows a toast.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.DeleteListener;

import com.ixtenia.ncenglish.R;

class DeleteCommentListener extends DeleteListener {
	final DeleteConfirmListener	owner;
	private final int			position;

	DeleteCommentListener(DeleteConfirmListener deleteconfirmlistener,
			int i) {
		super();
		owner = deleteconfirmlistener;
		position = i;
	}

	@Override
	public void onFailure(int i, String s) {
		owner.owner.owner.owner.showToast(R.string.deleteFail);
	}

	@Override
	public void onSuccess() {
		owner.owner.owner.owner.showToast(R.string.deleteSucess);
		owner.owner.owner.owner.comments.remove(position);
		owner.owner.owner.owner.comment.setCommCount(owner.owner.owner.owner.comment
				.getCommCount() - 1);
		owner.owner.owner.owner.commentListView.post(new NotifyDeleteRunnable(this));
	}
}

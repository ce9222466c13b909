/*
 * Receives the server result of deleting one sub-comment, reached back through a chain of owners
 * to the comment screen. On success it drops the entry at the saved position and refreshes the
 * list.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.DeleteListener;

import com.ixtenia.ncenglish.R;

class CommentDeleteCallbackListener extends DeleteListener {

	final DeleteConfirmDialogListener owner;
	private final int position;

	CommentDeleteCallbackListener(DeleteConfirmDialogListener owner,
			int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onFailure(int arg0, String arg1) {
		owner.owner.owner.owner.showToast(R.string.delete_failure);
	}

	@Override
	public void onSuccess() {
		owner.owner.owner.owner.showToast(R.string.delete_success);
		// Removes by the position captured at click time, so the list must not have changed
		// between the tap and this callback.
		owner.owner.owner.owner.comments.remove(position);
		owner.owner.owner.owner.listView.post(new RemoveRefreshRunnable(this));
	}

}

/*
 * Handles the server result of deleting a topic. Failure shows a toast. Success records the
 * topic's position in ChatInfoMain.removeIndex, shows a success toast and finishes the screen.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.DeleteListener;

import com.ixtenia.ncenglish.R;

class DeleteChatInfoListener extends DeleteListener {
	final CommentDeleteDialogListener owner;

	DeleteChatInfoListener(CommentDeleteDialogListener commentdeletedialoglistener) {
		super();
		owner = commentdeletedialoglistener;
	}

	@Override
	public void onFailure(int i, String s) {
		owner.owner.showToast(R.string.deleteFail);
	}

	@Override
	public void onSuccess() {
		ChatInfoMain.removeIndex = owner.owner.topicPosition;
		owner.owner.showToast(R.string.deleteSucess);
		owner.owner.finish();
	}
}

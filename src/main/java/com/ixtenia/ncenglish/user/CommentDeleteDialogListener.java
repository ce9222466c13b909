/*
 * On confirm, asks the comment object held by the ChatInfoComment activity to delete itself by its
 * own object id, with DeleteChatInfoListener receiving the outcome; cancel does nothing.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.widget.IOSDialog;

class CommentDeleteDialogListener implements IOSDialog.DialogClickListener {

	final ChatInfoComment owner;

	CommentDeleteDialogListener(ChatInfoComment chatinfocomment) {
		owner = chatinfocomment;
	}

	@Override
	public void cancel() {

	}

	@Override
	public void confirm(String content) {
		owner.comment.delete(owner,
				owner.comment.getObjectId(),
				new DeleteChatInfoListener(this));
	}

}

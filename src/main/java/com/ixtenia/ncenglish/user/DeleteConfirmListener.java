/*
 * On confirmation, asks the comment at the stored position to delete itself on the server by its
 * object id, and DeleteCommentListener handles the outcome. Cancelling does nothing.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.widget.IOSDialog;

class DeleteConfirmListener implements IOSDialog.DialogClickListener {
	final DeleteCommentClickListener	owner;
	private final int					position;

	DeleteConfirmListener(DeleteCommentClickListener deletecommentclicklistener, int i) {
		owner = deletecommentclicklistener;
		position = i;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void confirm(String msg) {
		owner.owner.owner.comments.get(position).delete(
				owner.owner.owner, owner.owner.owner.comments.get(position)
						.getObjectId(), new DeleteCommentListener(this, position));
	}
}

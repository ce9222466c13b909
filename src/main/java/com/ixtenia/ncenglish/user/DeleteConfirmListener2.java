/*
 * Confirm step for deleting the parent comment. Cancel does nothing; confirm deletes the screen's
 * comment by its object id and hands the outcome to the delete callback.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.widget.IOSDialog.DialogClickListener;

class DeleteConfirmListener2 implements DialogClickListener {

	final DeleteCommentClickListener2 owner;

	DeleteConfirmListener2(DeleteCommentClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void cancel() {

	}

	@Override
	public void confirm(String newStr) {
		owner.owner.comment.delete(owner.owner, owner.owner.comment
				.getObjectId(), new DeleteCallbackListener(this));
	}

}

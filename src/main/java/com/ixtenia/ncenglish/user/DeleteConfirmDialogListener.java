/*
 * Confirm step for deleting one sub-comment. Cancel does nothing; confirm deletes the entry at the
 * stored position by its object id.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.widget.IOSDialog.DialogClickListener;

class DeleteConfirmDialogListener implements DialogClickListener {

	final CommentDeleteClickListener owner;
	private final int position;

	DeleteConfirmDialogListener(CommentDeleteClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void cancel() {

	}

	@Override
	public void confirm(String newStr) {
		// owner.owner.owner is the comment screen; the position must still index a live entry in
		// its comments list.
		owner.owner.owner.comments.get(position).delete(owner.owner.owner,
				owner.owner.owner.comments.get(position).getObjectId(),
				new CommentDeleteCallbackListener(this, position));
	}

}

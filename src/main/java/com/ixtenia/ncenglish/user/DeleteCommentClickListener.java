/*
 * Starts deleting the comment at a fixed row position by showing a confirmation dialog. The
 * confirm callback receives the same position and carries out the delete.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.widget.IOSDialog;

class DeleteCommentClickListener implements View.OnClickListener {
	final CommentAdapter	owner;
	private final int		position;

	DeleteCommentClickListener(CommentAdapter commentadapter, int i) {
		owner = commentadapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		IOSDialog.showSelectDialog(owner.owner, owner
		        .owner.getMyStr(R.string.deleteConfirm),
		        new DeleteConfirmListener(this, position));
	}
}

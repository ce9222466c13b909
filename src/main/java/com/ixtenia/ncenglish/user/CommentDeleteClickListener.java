/*
 * Handles a tap on a sub-comment row's delete button by opening a confirm dialog whose listener
 * carries the row position forward to the delete request.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.widget.IOSDialog;

class CommentDeleteClickListener implements OnClickListener {

	final SubCommentAdapter owner;
	private final int position;

	CommentDeleteClickListener(SubCommentAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// owner.owner is the comment screen behind the adapter.
		IOSDialog.showSelectDialog(owner.owner,
				owner.owner.getMyStr(R.string.delete_comment_sub),
				new DeleteConfirmDialogListener(this, position));
	}

}

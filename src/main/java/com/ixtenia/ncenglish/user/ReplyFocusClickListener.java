/*
 * Shows the soft keyboard and moves focus to the reply input so the user can start typing a
 * comment.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class ReplyFocusClickListener implements View.OnClickListener {
	final CommentAdapter	owner;

	ReplyFocusClickListener(CommentAdapter commentadapter) {
		owner = commentadapter;
	}

	@Override
	public void onClick(View view) {
		CommonUtils.toggleSoftInput(owner.owner, true);
		owner.owner.inputEdit.requestFocus();
	}
}

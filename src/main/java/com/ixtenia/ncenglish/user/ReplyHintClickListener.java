/*
 * When a row's name is tapped, sets the input hint to a reply prompt with that sub-comment
 * author's nickname, then opens the keyboard and focuses the input.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixtenia.ncenglish.util.CommonUtils;

class ReplyHintClickListener implements OnClickListener {

	final SubCommentAdapter owner;
	private final int position;

	ReplyHintClickListener(SubCommentAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Reads the comments list at the position captured when the row was bound.
		owner.owner.inputEdit.setHint("回复:"
				+ owner.owner.comments
						.get(position).getUserInfo().getNick());
		CommonUtils.toggleSoftInput(owner.owner, true);
		owner.owner.inputEdit.requestFocus();
	}

}

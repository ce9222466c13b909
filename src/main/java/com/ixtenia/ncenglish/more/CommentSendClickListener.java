/*
 * Click listener that hands a press of the send button to the activity's postComment.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class CommentSendClickListener implements View.OnClickListener {
	final CommentMain activity;
	CommentSendClickListener(CommentMain activity) {
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.postComment();
	}

}

/*
 * Closes the comment screen by finishing its activity when the attached view is clicked.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ChatInfoComment	owner;

	CloseClickListener(ChatInfoComment chatinfocomment) {
		owner = chatinfocomment;
	}

	@Override
	public void onClick(View view) {
		owner.finish();
	}
}

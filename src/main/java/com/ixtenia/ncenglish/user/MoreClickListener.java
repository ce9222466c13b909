/*
 * Opens the screen's photo dialog when the attached view is clicked.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final ChatInfoComment	owner;

	MoreClickListener(ChatInfoComment chatinfocomment) {
		owner = chatinfocomment;
	}

	@Override
	public void onClick(View view) {
		owner.showPhotoDialog();
	}
}

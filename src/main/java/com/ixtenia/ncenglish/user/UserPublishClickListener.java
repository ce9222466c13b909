package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;

/**
 * Posting happens inside a circle, so this opens the circles list.
 */
class UserPublishClickListener implements View.OnClickListener {

	final UserPubInfo activity;

	UserPublishClickListener(UserPubInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ChatInfoGroup.class));
		activity.onStartAnim();
	}
}

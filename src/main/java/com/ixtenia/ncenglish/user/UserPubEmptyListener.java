/*
 * Handles the empty view of UserPubInfo: retrying reinitialises Bmob and reloads posts cache first
 * in mode 1, and emptyDo does nothing.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.Bmob;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class UserPubEmptyListener implements EmptyLayout.onEmptyListener {

	final UserPubInfo activity;

	UserPubEmptyListener(UserPubInfo activity) {
		this.activity = activity;
	}

	@Override
	public void emptyDo() {
	}

	@Override
	public void reflesh() {
		Bmob.initialize(activity, "YOUR_BMOB_APP_ID");
		activity.loadPosts(true, 1);
	}
}

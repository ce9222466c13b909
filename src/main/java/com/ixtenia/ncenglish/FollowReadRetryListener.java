/*
 * Each click reopens the follow-read popup through the host's showFollowPopup.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class FollowReadRetryListener implements View.OnClickListener {
	final ModelFollowRead host;

	FollowReadRetryListener(ModelFollowRead owner) {
		this.host = owner;
	}

	public void onClick(View arg0) {
		this.host.showFollowPopup();
	}
}

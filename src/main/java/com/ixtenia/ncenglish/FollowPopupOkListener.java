/*
 * Closes the follow-read popup if it exists, then opens the host's speed dialog.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class FollowPopupOkListener implements View.OnClickListener {
	final ModelFollowRead host;

	FollowPopupOkListener(ModelFollowRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		if (this.host.popup != null)
			this.host.popup.dismiss();
		this.host.showSpeedDialog();
	}
}

/*
 * Closes the follow-read popup if one is open, then opens the host's follow-times dialog.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class FollowPopupCancelListener implements View.OnClickListener {
	final ModelFollowRead host;

	FollowPopupCancelListener(ModelFollowRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		if (this.host.popup != null)
			this.host.popup.dismiss();
		this.host.showFollowTimesDialog();
	}
}

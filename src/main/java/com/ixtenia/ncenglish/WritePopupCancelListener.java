/*
 * Closes the kwp popup if it exists, then opens the host's follow-times dialog.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class WritePopupCancelListener implements View.OnClickListener {
	final ModelWriteRead host;

	WritePopupCancelListener(ModelWriteRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		if (this.host.kwp != null)
			this.host.kwp.dismiss();
		this.host.showFollowTimesDialog();
	}
}

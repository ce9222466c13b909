/*
 * Closes the speed popup if it exists, then opens the host's second speed dialog through
 * showSpeedDialog2.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class RecitePopupRetryListener implements View.OnClickListener {
	final ModelReciteRead host;

	RecitePopupRetryListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		if (this.host.speedPopup != null)
			this.host.speedPopup.dismiss();
		this.host.showSpeedDialog2();
	}
}

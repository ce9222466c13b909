/*
 * Closes the speed popup if it exists, then opens the host's speed dialog through showSpeedDialog.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class RecitePopupOkListener implements View.OnClickListener {
	final ModelReciteRead host;

	RecitePopupOkListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		if (this.host.speedPopup != null)
			this.host.speedPopup.dismiss();
		this.host.showSpeedDialog();
	}
}

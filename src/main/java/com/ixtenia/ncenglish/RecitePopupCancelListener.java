/*
 * Closes the speed popup if it exists, then opens the host's gap dialog through showGapDialog.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class RecitePopupCancelListener implements View.OnClickListener {
	final ModelReciteRead host;

	RecitePopupCancelListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		if (this.host.speedPopup != null)
			this.host.speedPopup.dismiss();
		this.host.showGapDialog();
	}
}

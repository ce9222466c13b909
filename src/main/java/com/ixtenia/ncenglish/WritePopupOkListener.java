/*
 * Closes menuPopup if it exists, then hands control to the host's onPopupOk.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class WritePopupOkListener implements View.OnClickListener {
	final ModelWriteRead host;

	WritePopupOkListener(ModelWriteRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		if (this.host.menuPopup != null)
			this.host.menuPopup.dismiss();
		this.host.onPopupOk();
	}
}

/*
 * Forwards a click to the host's showModeDialog and keeps no state of its own.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class WriteActionClickListener implements View.OnClickListener {
	final ModelWriteRead host;

	WriteActionClickListener(ModelWriteRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		this.host.showModeDialog();
	}
}

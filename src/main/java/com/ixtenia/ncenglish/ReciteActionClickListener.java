/*
 * Forwards a click to the host's showZhenDialog and keeps no state of its own.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class ReciteActionClickListener implements View.OnClickListener {
	final ModelReciteRead host;

	ReciteActionClickListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		this.host.showZhenDialog();
	}
}

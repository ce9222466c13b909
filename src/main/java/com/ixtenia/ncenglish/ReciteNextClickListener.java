/*
 * A click opens the host's speed popup through showSpeedPopup and changes nothing else.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class ReciteNextClickListener implements View.OnClickListener {
	final ModelReciteRead host;

	ReciteNextClickListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		this.host.showSpeedPopup();
	}
}

/*
 * Click handler with an empty body; attaching it makes a view clickable without any effect.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class ReciteNoopClickListener implements View.OnClickListener {
	final ModelReciteRead host;

	ReciteNoopClickListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
	}
}

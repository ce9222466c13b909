/*
 * Forwards a click on the attached view to the screen's onBackClick, using the screen held since
 * construction.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final NewsContent content;

	BackClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		content.onBackClick();
	}
}

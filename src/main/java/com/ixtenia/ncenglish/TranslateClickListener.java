/*
 * Opens the loop mode dialog through showLoopModeDialog whenever the attached view is clicked.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class TranslateClickListener implements View.OnClickListener {
	final NewsContent content;

	TranslateClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		content.showLoopModeDialog();
	}
}

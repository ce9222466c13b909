/*
 * Opens the screen's dialog through showZhenDialog whenever the attached view is clicked, using
 * the screen given at construction.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class ContentActionClickListener implements View.OnClickListener {

	final NewsContent content;

	ContentActionClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		content.showZhenDialog();
	}
}

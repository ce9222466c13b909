/*
 * Opens the study screen through openStudyActivity with argument 2 whenever the attached view is
 * clicked.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class PlaybackModeTwoClickListener implements View.OnClickListener {

	final NewsContent content;

	PlaybackModeTwoClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		content.openStudyActivity(2);
	}
}

/*
 * Opens the study screen through openStudyActivity with argument 1 whenever the attached view is
 * clicked.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class PlaybackModeOneClickListener implements View.OnClickListener {

	final NewsContent content;

	PlaybackModeOneClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		content.openStudyActivity(1);
	}
}

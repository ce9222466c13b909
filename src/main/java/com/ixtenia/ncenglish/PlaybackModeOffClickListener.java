/*
 * Opens the study screen through openStudyActivity with argument 0 whenever the attached view is
 * clicked.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class PlaybackModeOffClickListener implements View.OnClickListener {

	final NewsContent content;

	PlaybackModeOffClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		content.openStudyActivity(0);
	}
}

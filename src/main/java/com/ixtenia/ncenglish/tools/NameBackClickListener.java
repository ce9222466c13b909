package com.ixtenia.ncenglish.tools;

import android.view.View;

/**
 * Back to EnglishName for a new name: needsReset makes it clear the input.
 */
class NameBackClickListener implements View.OnClickListener {
	final EnglishNameDetail activity;

	NameBackClickListener(EnglishNameDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EnglishNameDetail.needsReset = 1;
		activity.onBackClick();
	}
}

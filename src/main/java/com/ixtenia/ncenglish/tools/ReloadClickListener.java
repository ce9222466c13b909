/*
 * Each tap calls EnglishNameDetail.loadDetail again; the listener keeps only the activity
 * reference.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

/**
 * Asks again for another name.
 */
class ReloadClickListener implements View.OnClickListener {
	final EnglishNameDetail activity;

	ReloadClickListener(EnglishNameDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadDetail();
	}
}

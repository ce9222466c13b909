/*
 * Each tap goes to EnglishName.setSelectedStyle; this listener keeps no state of its own.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

/**
 * Chooses boy names: option 1 is checked.
 */
class MaleClickListener implements View.OnClickListener {
	final EnglishName activity;

	MaleClickListener(EnglishName activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setSelectedStyle();
	}
}

/*
 * Each tap goes straight to DiaryAddNew.saveDiary; the listener keeps no state of its own.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

/**
 * Save button of DiaryAddNew.
 */
class DiaryAddClickListener implements View.OnClickListener {

	final DiaryAddNew activity;

	DiaryAddClickListener(DiaryAddNew a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.saveDiary();
	}
}

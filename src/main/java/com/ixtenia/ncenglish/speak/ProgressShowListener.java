/*
 * Runs each time TravelMain's progress dialog is shown, so a dialog reused for a later download
 * starts its step count over.
 */
package com.ixtenia.ncenglish.speak;

import android.content.DialogInterface;

/**
 * A new download's progress counts from 0.
 */
class ProgressShowListener implements DialogInterface.OnShowListener {
	final TravelMain owner;

	ProgressShowListener(TravelMain owner) {
		this.owner = owner;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		owner.progressStep = 0;
	}
}

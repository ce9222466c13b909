/*
 * Closes the given MessageDialog by cancelling it when its button is clicked, and has no other
 * effect on the daily store screen.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.base.MessageDialog;

class DailyCancelClickListener implements View.OnClickListener {

	final ActivityDailyStore store;
	private final MessageDialog dialog;
	
	DailyCancelClickListener(ActivityDailyStore activityDailyStore, MessageDialog messageDialog) {
		store = activityDailyStore;
		dialog = messageDialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}

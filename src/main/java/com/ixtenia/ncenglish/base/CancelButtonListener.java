/*
 * Click handler that cancels the message dialog passed to its constructor, doing nothing when that
 * dialog is null.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {
	final ThemedActivity owner;
	
	private final MessageDialog cancelable;
	
	CancelButtonListener(ThemedActivity activity,MessageDialog cancelable) {
		this.owner = activity;
		this.cancelable = cancelable;
	}
	
	@Override
	public void onClick(View v) {
		if (cancelable!=null) {
			cancelable.cancel();
		}
	}
}

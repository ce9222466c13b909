/*
 * Dismiss callback that cancels the message dialog held from construction whenever the dialog it
 * is registered on is dismissed, skipping a null one.
 */
package com.ixtenia.ncenglish.base;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnDismissListener {
	final ThemedActivity owner;
	
	private final MessageDialog cancelable;
	
	DismissCancelListener(ThemedActivity activity,MessageDialog cancelable) {
		this.owner = activity;
		this.cancelable = cancelable;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		if (cancelable!=null) {
			cancelable.cancel();
		}
	}
}

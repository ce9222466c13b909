/*
 * Dialog cancel callback that cancels the message dialog stored at construction whenever the
 * dialog it is registered on is cancelled; a null stored dialog is skipped.
 */
package com.ixtenia.ncenglish.base;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener {
	final ThemedActivity owner;
	
	private final MessageDialog cancelable;
	
	CancelDialogListener(ThemedActivity activity,MessageDialog cancelable) {
		this.owner = activity;
		this.cancelable = cancelable;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		if (cancelable!=null) {
			cancelable.cancel();
		}
	}
}

/*
 * Finishes the main activity when the exit prompt is cancelled, unless the activity is already
 * finishing.
 */
package com.ixtenia.ncenglish;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnCancelListener {

	final MainHandler handler;
	
	ExitCancelListener(MainHandler mainHandler) {
		handler = mainHandler;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		if (!handler.activity.isFinishing()) {
			handler.activity.finish();
		}
	}
}

/*
 * Finishes the main activity when the exit prompt is dismissed in any way, unless the activity is
 * already finishing.
 */
package com.ixtenia.ncenglish;

import android.content.DialogInterface;

class ExitDismissListener implements DialogInterface.OnDismissListener {

	final MainHandler handler;
	
	ExitDismissListener(MainHandler mainHandler) {
		handler = mainHandler;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		if (!handler.activity.isFinishing()) {
			handler.activity.finish();
		}
	}
}

/*
 * Cancels the message dialog supplied at construction when the view it is attached to is clicked;
 * a null dialog makes the click a no-op.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ThemedActivity owner;
	
	private final MessageDialog cancelable;
	
	CancelClickListener(ThemedActivity activity,MessageDialog cancelable) {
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

/*
 * Click handler that reads the owner's dialog field at click time, not at construction, and
 * cancels it if set.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
	final ThemedActivity owner;
	
	DialogCancelClickListener(ThemedActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.dialog != null) {
			owner.dialog.cancel();
		}
	}
}

/*
 * Click handler that cancels the owner's pDialog, reading the field at click time and doing
 * nothing while it is null.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

class ProgressCancelClickListener implements View.OnClickListener {
	final ThemedActivity owner;
	
	ProgressCancelClickListener(ThemedActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.pDialog != null) {
			owner.pDialog.cancel();
		}
	}
}

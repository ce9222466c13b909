/*
 * Click handler that dismisses the play-speed dialog given at construction; it has no null check,
 * so that dialog must be non-null.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final LrcPlayerActivity owner;
	
	private final PlaySpeedDialog dialog;
	
	DialogDismissListener(LrcPlayerActivity activity,PlaySpeedDialog dialog) {
		this.owner = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

/*
 * Stores the chosen list position as the show_zhen preference, passes it to the owner's
 * onPositionChanged, then dismisses the dialog.
 */
package com.ixtenia.ncenglish.base;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.PrefsHelper;

class ShowModeListener implements DialogInterface.OnClickListener {
	final LrcPlayerActivity owner;
	
	ShowModeListener(LrcPlayerActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		PrefsHelper.putIntPref("show_zhen", which);
		owner.onPositionChanged(which);
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}

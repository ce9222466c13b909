/*
 * Applies a chosen level: its list position becomes SchulteGrid.numberMode, the timer stops, and
 * the restart button appears, so a new board is built only when that button is pressed.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.ncenglish.widget.IOSDialog;

class SchulteGridLevelItemListener implements IOSDialog.DialogItemClickListener {
	final SchulteGridLevelClickListener clickListener;

	SchulteGridLevelItemListener(SchulteGridLevelClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void confirm(String str, int postion) {
		this.clickListener.schulteGrid.numberMode = postion;
		this.clickListener.schulteGrid.stopTimer();
		this.clickListener.schulteGrid.restartButton.setVisibility(View.VISIBLE);
	}

}

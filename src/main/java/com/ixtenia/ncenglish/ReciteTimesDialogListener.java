/*
 * Stores the chosen count under "recite_times" and copies it to reciteTimes. It labels timesText
 * with speedLabels at the same index, so timesValues and speedLabels must line up with the dialog
 * items.
 */
package com.ixtenia.ncenglish;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.PrefsHelper;

class ReciteTimesDialogListener implements DialogInterface.OnClickListener {
	final ModelReciteRead host;

	ReciteTimesDialogListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		PrefsHelper.putIntPref("recite_times", this.host.timesValues[which]);
		this.host.reciteTimes = this.host.timesValues[which];
		this.host.timesText.setText(this.host.speedLabels[which]);
	}
}

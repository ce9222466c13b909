/*
 * Saves the chosen gap value under "recite_gaps", sets the host's reciteGap, and updates the gap
 * label, then closes the dialog. gapValues and gapLabels must be ordered like the dialog items.
 */
package com.ixtenia.ncenglish;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.PrefsHelper;

class ReciteGapsDialogListener implements DialogInterface.OnClickListener {
	final ModelReciteRead host;

	ReciteGapsDialogListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		PrefsHelper.putIntPref("recite_gaps", this.host.gapValues[which]);
		// The stored value is multiplied by 1000, so a gap value of 3 becomes 3000.
		this.host.reciteGap = (1000 * this.host.gapValues[which]);
		this.host.gapsText.setText(this.host.gapLabels[which]);
		dialog.dismiss();
	}
}

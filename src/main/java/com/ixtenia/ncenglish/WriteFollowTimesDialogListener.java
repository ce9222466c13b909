/*
 * Stores uloop at the chosen index under "follow_times" and shows loopText at the same index in
 * writeText. Both arrays must be ordered like the dialog items.
 */
package com.ixtenia.ncenglish;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.PrefsHelper;

class WriteFollowTimesDialogListener implements
		DialogInterface.OnClickListener {
	final ModelWriteRead host;

	WriteFollowTimesDialogListener(ModelWriteRead owner) {
		this.host = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		PrefsHelper.putIntPref("follow_times", this.host.uloop[which]);
		this.host.writeText.setText(this.host.loopText[which]);
	}
}

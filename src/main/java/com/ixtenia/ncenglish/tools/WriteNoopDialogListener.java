/*
 * Dialog button listener bound to EnglishWrite whose onClick performs no action.
 */
package com.ixtenia.ncenglish.tools;

import android.content.DialogInterface;

class WriteNoopDialogListener implements DialogInterface.OnClickListener {
	final EnglishWrite write;

	WriteNoopDialogListener(EnglishWrite write) {
		this.write = write;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}

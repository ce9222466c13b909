/*
 * Dialog button handler that calls loadingDialog.deleteById with the "write" category and the int
 * captured at construction. The chosen button index is ignored.
 */
package com.ixtenia.ncenglish.tools;

import android.content.DialogInterface;

class WriteItemDialogListener implements DialogInterface.OnClickListener {
	final EnglishWrite write;

	WriteItemDialogListener(EnglishWrite write,
			int position) {
		this.write = write;

		this.position = position;
	}

	private final int position;

	public void onClick(DialogInterface dialog, int which) {
		this.write.loadingDialog.deleteById("write", this.position);
	}
}

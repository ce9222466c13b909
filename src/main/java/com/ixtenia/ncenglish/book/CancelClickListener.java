/*
 * The button listener cancels the MessageDialog it was built with. If it was built with a null
 * dialog, a click does nothing.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.ixtenia.ncenglish.base.MessageDialog;

class CancelClickListener implements View.OnClickListener {
	final BookFragment outer;
	private final MessageDialog dialog;

	CancelClickListener(BookFragment outer, MessageDialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null)
			dialog.cancel();
	}
}

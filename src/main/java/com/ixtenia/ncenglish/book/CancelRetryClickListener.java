/*
 * A click cancels the given dialog if there is one and then posts message 50 to the fragment's
 * handler. The message is sent even when the dialog is null.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.ixtenia.ncenglish.base.MessageDialog;

class CancelRetryClickListener implements View.OnClickListener {
	final BookFragment outer;
	private final MessageDialog dialog;

	CancelRetryClickListener(BookFragment outer, MessageDialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null)
			dialog.cancel();
		outer.handler.sendEmptyMessage(50);
	}
}

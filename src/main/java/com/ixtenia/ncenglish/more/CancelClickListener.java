/*
 * Button handler that cancels the given message dialog and does nothing else; when the dialog was
 * passed as null, the click has no effect.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.ncenglish.base.MessageDialog;

/**
 * 弹窗点击取消
 *
 */
class CancelClickListener implements View.OnClickListener {

	final WordNetDownload activity;
	private final MessageDialog dialog;

	CancelClickListener(WordNetDownload activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null)
			dialog.cancel();
	}
}

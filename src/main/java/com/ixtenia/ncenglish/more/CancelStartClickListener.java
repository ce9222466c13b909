/*
 * Button handler that cancels the message dialog, if one was given, and then sends message 3 to
 * the activity's download handler.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.ncenglish.base.MessageDialog;

/**
 * 关闭弹窗并通知下载 Handler
 * */
class CancelStartClickListener implements View.OnClickListener {

	final WordNetDownload activity;
	private final MessageDialog dialog;

	CancelStartClickListener(WordNetDownload activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null)
			dialog.cancel();
		// This runs even when the dialog is null, so the download step proceeds either way.
		activity.downloadHandler.sendEmptyMessage(3);
	}
}

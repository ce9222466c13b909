/*
 * Cancel button of TravelMain's download dialog. The click only dismisses the dialog and starts
 * nothing.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;

import com.ixtenia.ncenglish.base.MessageDialog;

class DownloadCancelListener implements View.OnClickListener {
	final TravelMain owner;
	final MessageDialog dialog;

	DownloadCancelListener(TravelMain owner, MessageDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

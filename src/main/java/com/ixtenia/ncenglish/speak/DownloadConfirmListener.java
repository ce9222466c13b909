package com.ixtenia.ncenglish.speak;

import android.view.View;

import com.ixtenia.ncenglish.base.MessageDialog;

/**
 * Download accepted: the book's folder is made and the download starts behind a progress dialog.
 */
class DownloadConfirmListener implements View.OnClickListener {
	final TravelMain owner;
	final MessageDialog dialog;

	DownloadConfirmListener(TravelMain owner, MessageDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.prepareCacheDirs();
		owner.showProgressDialog();
		owner.startDownload(owner.travelBean.getTitle());
	}
}

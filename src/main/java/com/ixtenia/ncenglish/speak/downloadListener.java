/*
 * Shows a travel book's download progress in TravelMain's progress view and, once the file
 * arrives, unpacks the zip into owner.cacheDir, deletes it, closes the dialog and hands control
 * back to the owner's handler. progressStep on the owner remembers the last percent shown. Any
 * exception while finishing is routed to onFailure, which toasts the book title.
 */
package com.ixtenia.ncenglish.speak;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtenia.ncenglish.util.FileUtils;

import java.io.File;

/**
 * Download of a travel book: percent on the progress view; the zip is unpacked into the book's
 * folder, then the book opens and the lists reload.
 */
class downloadListener extends RequestCallBack<File> {
	final TravelMain owner;
	final String title;

	downloadListener(TravelMain owner, String title) {
		this.owner = owner;
		this.title = title;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// An unknown size (total 0) gives 0 instead of dividing by zero. Example: total 2000,
		// current 500 gives 500*100/2000 = 25.
		int percent = total > 0 ? (int) (current * 100 / total) : 0;
		// Redraws only when the whole percent changes, so many small chunks cause one update per
		// step.
		if (percent != owner.progressStep && owner.progressView != null) {
			owner.progressStep = percent;
			owner.progressView.setProgress(percent);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		try {
			FileUtils.unzip(responseInfo.result, owner.cacheDir);
			// The zip is removed only after a successful unpack; on an exception it stays.
			responseInfo.result.delete();
			owner.progressDialog.dismiss();
			owner.handler.sendEmptyMessage(66);
			// Message 66 is queued before the runnable, so the owner handles it first.
			owner.handler.post(new TravelLoadRunnable(owner));
		} catch (Exception e) {
			// Reuses the failure path with a null HttpException, so the dialog closes and the same
			// toast appears.
			onFailure(null, e.getMessage());
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		if (owner.progressDialog != null) {
			owner.progressDialog.dismiss();
		}
		owner.showToast(title + " 下载失败");
	}
}

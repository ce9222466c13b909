/*
 * Receives xUtils file-download events and turns them into handler messages for the download
 * fragment. Success sends 51, each progress update sends 52, a no-space error sends 60, and other
 * failures send 62. A 416 failure instead deletes the zip and its .tmp partial file, then restarts
 * the same url through the fragment.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.util.FileUtils;

import java.io.File;

class DownloadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<File> {
	final ExamDownloadFragment owner;

	DownloadCallback(ExamDownloadFragment owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	public void onFailure(com.lidroid.xutils.exception.HttpException downloaderror, String error) {
		try {
			int errorCode = downloaderror.getExceptionCode();
			// A no-space failure is detected from the exception text containing ENOSPC, and it is
			// checked before the status code.
			if (downloaderror != null && downloaderror.toString().contains("ENOSPC")) {
				owner.handler.sendEmptyMessage(60);
				return;
			}
			if (errorCode == 416) {
				// Requested range no longer valid: remove the partial files and download again
				FileUtils.deleteFile(owner.zipPath);
				FileUtils.deleteFile((new StringBuilder(String.valueOf(owner.zipPath))).append(".tmp").toString());
				owner.startDownload(url);
				return;
			} else {
				owner.handler.sendEmptyMessage(62);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.handler.sendEmptyMessage(62);
		}
		return;
	}

	public void onLoading(long l, long l1, boolean flag) {
		// Progress is current over total as a percentage, so 250 of 1000 bytes gives 25. The
		// fragment reads progress and fileLength when it handles message 52.
		owner.progress = (int) (((float) l1 / (float) l) * 100F);
		owner.fileLength = l;
		owner.handler.sendEmptyMessage(52);
	}

	public void onStart() {
	}

	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> responseinfo) {
		owner.handler.sendEmptyMessage(51);
	}

	/**
	 * Kept so that a 416 retry downloads again from the same address.
	 */
	private final String url;
}

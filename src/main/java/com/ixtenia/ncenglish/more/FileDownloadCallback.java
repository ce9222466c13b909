/*
 * Receives the progress and result of a file download for GameInstaller, passing state back
 * through the activity's fields and handler messages. onLoading fills in the progress and size
 * strings and then sends message 1. onSuccess sends 2 or 3 depending on mode. onFailure chooses
 * between a no-space message, a restart, a switch to offlineUrl, or message 4.
 */
package com.ixtenia.ncenglish.more;

import java.io.File;
import java.text.DecimalFormat;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.FileUtils;

/**
 * 文件下载结果回调
 *
 */
class FileDownloadCallback extends RequestCallBack<File> {

	final GameInstaller activity;
	private final int mode;
	private final DecimalFormat sizeFormat;
	private final String downloadUrl;

	FileDownloadCallback(GameInstaller activity, DecimalFormat sizeFormat,
			int mode, String downloadUrl) {
		this.activity = activity;
		this.sizeFormat = sizeFormat;
		this.mode = mode;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void onFailure(HttpException exception, String strMsg) {

		try {
			int code = exception.getExceptionCode();

			activity.logError(exception);

			// A failure whose text contains ENOSPC sends message 7. HTTP 416 deletes the file and
			// its .tmp part, then calls downloadFile again with the same URL and mode.
			if (exception != null
					&& exception.toString().contains("ENOSPC")) {
				activity.handler.sendEmptyMessage(7);
			} else if (code == 416) {// HTTP Error 416 requested range
										// not satisfiable
				FileUtils.deleteFile(activity.filePath);
				FileUtils.deleteFile(activity.filePath + ".tmp");
				activity.downloadFile(downloadUrl, mode, false);// HTTP Error 416
			} else { // 使用次要地址
				// The offline URL is tried only once: finished is set after switching, so a second
				// failure cancels and sends message 4.
				if (CommonUtils.isNotEmpty(activity.offlineUrl)
						&& !activity.finished) {
					activity.cancelDownload();
					activity.downloadFile(activity.offlineUrl, mode, false);
					activity.finished = true;
				} else {
					activity.cancelDownload();
					activity.handler.sendEmptyMessage(4);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(4);
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

		try {
			// Example: a total of 5242880 bytes gives 5.0, formatted by sizeFormat with MB
			// appended.
			if (total > 0) {
				activity.totalSize = sizeFormat.format(total / 1024f
						/ 1024f)
						+ "MB";
			} else {
				// When the total is unknown, minSize is used for the percentage and the tag text
				// is used for the displayed size.
				total = activity.minSize;
				activity.totalSize = activity.tag.replace("MB", "") + "MB";
			}
			// Example: a current of 2621440 out of 5242880 gives 50.
			int curr = (int) ((float) current / total * 100);

			activity.progress = curr;
			activity.currentSize = sizeFormat.format(current / 1024f
					/ 1024f)
					+ "MB";

			activity.handler.sendEmptyMessage(1);
		} catch (Exception e) {

		}
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// Mode 1 reports completion as message 2; any other mode uses message 3.
		if (mode == 1) {
			activity.handler.sendEmptyMessage(2);
		} else {
			activity.handler.sendEmptyMessage(3);
		}

	}

}

/*
 * The callback relays an xUtils file download to the fragment. Progress, success and failure
 * become handler messages 52, 51 and 60 to 62. A 416 response clears the partial files and
 * restarts the download.
 */
package com.ixtenia.ncenglish.book;

import java.io.File;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtenia.ncenglish.util.FileUtils;

class FileDownloadCallback extends RequestCallBack<File> {
	final BookFragment outer;
	private final String fileName;

	FileDownloadCallback(BookFragment outer, String url) {
		this.outer = outer;
		this.fileName = url;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onLoading(long count, long current, boolean isUploading) {
		// Example: 512 of 2048 gives 25. A zero count casts NaN to 0, or Infinity to
		// Integer.MAX_VALUE.
		outer.pageIndex = (int) ((((float) current / (float) count) * 100));
		outer.lastTime = count;
		outer.handler.sendEmptyMessage(52);
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		outer.handler.sendEmptyMessage(51);
	}

	@Override
	public void onFailure(HttpException error, String info) {
		try {
			// 416: the requested range is not satisfiable, so drop the partial files and download again
			if (error.getExceptionCode() == 416) {
				FileUtils.deleteFile(outer.cacheFile);
				FileUtils.deleteFile(outer.cacheFile + ".tmp");
				outer.downloadBook(fileName);
			} else {
				outer.reportError(error);
				// ENOSPC is the errno name for no space left on the device; it gets 60, and other
				// failures get 61.
				if (error != null && error.toString().contains("ENOSPC"))
					outer.handler.sendEmptyMessage(60);
				else
					outer.handler.sendEmptyMessage(61);
			}
		} catch (Exception e) {
			// Any exception here, including one from restarting, posts 62.
			outer.handler.sendEmptyMessage(62);
		}
	}
}

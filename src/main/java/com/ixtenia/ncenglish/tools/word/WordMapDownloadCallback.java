/*
 * Reports a file download to WordSelectDb.handler12: message 52 on each progress step, 50 on
 * success and 61 on failure.
 */
package com.ixtenia.ncenglish.tools.word;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class WordMapDownloadCallback extends RequestCallBack<File> {
	
	final WordSelectDb selectDb;
	
	WordMapDownloadCallback(WordSelectDb db) {
		selectDb = db;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		selectDb.handler12.sendEmptyMessage(61);
	}
	
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// The float cast keeps the fraction: 512 of 2048 bytes gives 0.25 × 100 = 25, where
		// integer division would give 0. The percentage is stored in unusedCount for the handler
		// to read.
		selectDb.unusedCount = (int) ((float) current / total * 100);
		selectDb.handler12.sendEmptyMessage(52);
	}
	
	@Override
	public void onStart() {
	}
	
	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		selectDb.handler12.sendEmptyMessage(50);
	}
	
}

/*
 * Reports file download events to the news screen as handler messages. Progress is stored as a
 * percentage and sent as 52, a failure is sent as 61, and a success is sent as 1 or 2 depending on
 * the type given at construction.
 */
package com.ixtenia.ncenglish;

import java.io.File;

class DownloadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<File> {

	final NewsContent content;
	private final int type;

	DownloadCallback(NewsContent outer, int type) {
		this.content = outer;
		this.type = type;
	}

	@Override
	public void onStart() {
	}

	 
	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error, String message) {
		content.handler.sendEmptyMessage(61);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// 显示百分比
		int rate = (int) ((float) current / total * 100);
		// For example 250 of 1000 bytes gives 25; the value is stored before message 52 is sent,
		// so the handler reads the new figure.
		content.downloadProgress = rate;
		content.handler.sendEmptyMessage(52);
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> responseInfo) {
		// Type 1 marks the lyric download and continues at message 1; any other type continues at
		// message 2, which starts audio playback.
		if (type == 1) {
			content.handler.sendEmptyMessage(1);
		} else {
			content.handler.sendEmptyMessage(2);
		}
	}
}

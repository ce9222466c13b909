/*
 * Receives the result of a download started by PronunciationPlayer.downloadAndPlay. Success plays
 * the saved file at the cache path, failure speaks the word through text-to-speech instead, and
 * the start may show a progress notice.
 */
package com.simple.widget.media;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

import java.io.File;

class AudioDownloadCallback extends RequestCallBack<File> {
	final PronunciationPlayer player;
	private final boolean showMessage;

	private final String filePath;
	private final String word;

	AudioDownloadCallback(PronunciationPlayer result,
			boolean pShowMessage, String pPath, String pWord) {
		player = result;
		showMessage = pShowMessage;
		filePath = pPath;
		word = pWord;
	}

	@Override
	public void onStart() {
		// The notice appears only when the caller asked for messages and NetworkUtil reports a
		// network type other than 1.
		if (showMessage)
			if (NetworkUtil.getNetworkType(NCEnglishApp.getInstance()) != 1) {
				NoticeToastHelper.showNotice(NCEnglishApp.getInstance(), "正在获取发音..");
			}
	}

	@Override
	public void onLoading(long current, long total, boolean isUploading) {
	}

	@Override
	public void onFailure(HttpException error, String message) {
		// If initTts never succeeded, speakText shows the no-engine notice instead of speaking.
		player.speakText(word);
	}

	@Override
	public void onSuccess(ResponseInfo<File> t) {
		// stopAll or resetPlayer may set stopped while the download runs. In that case the file
		// stays cached but is not played.
		if (!player.stopped) {
			player.playFile(filePath);
		}
	}
}

package com.ixtenia.ncenglish.speak;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * The opponent's recording is fetched (without it the PK goes on over the lesson's own audio).
 */
class DownloadCallback extends RequestCallBack<File> {
	final SpeakPK owner;

	DownloadCallback(SpeakPK owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		owner.audioReady = true;
		owner.showResultStage();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		owner.hasRemoteAudio = false;
		owner.audioReady = true;
		owner.showResultStage();
	}
}

/*
 * Receives the result of the comment audio download started by VoicePlayer.playOrDownload. On
 * success it plays the comment's local path through the loudspeaker; start, progress and failure
 * are ignored, so a failed download plays nothing.
 */
package com.ixtenia.ncenglish.util;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class AudioDownloadCallback extends RequestCallBack<File> {
    final VoicePlayer owner;
    AudioDownloadCallback(VoicePlayer owner) {
        this.owner = owner;
    }
    @Override
    public void onStart() {
    }
    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }
    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        owner.play(owner.comment.getLocalPath(), true);
    }
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}

/*
 * Reports an xUtils file download to the TED story screen's uiHandler. Progress goes into
 * playIndex as a percentage with message 52, and failure sends message 62 carrying the mode.
 * Success sends 1 for mode 1, or 2 for any other mode.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class TedStoryDownloadCallback extends RequestCallBack<File> {
    final TEDSturyContent content;
    private final int mode;

    TedStoryDownloadCallback(TEDSturyContent content, int i) {
        this.content = content;
        this.mode = i;
    }

    @Override
    public void onLoading(long total, long current, boolean z) {
        // The percentage is current over total times 100, truncated to an int, e.g. 512 of 2048
        // bytes gives 25.
        this.content.playIndex = (int) ((((float) current) / ((float) total)) * 100.0f);
        this.content.uiHandler.sendEmptyMessage(52);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
        Message obtainMessage = this.content.uiHandler.obtainMessage();
        obtainMessage.obj = Integer.valueOf(this.mode);
        obtainMessage.what = 62;
        obtainMessage.sendToTarget();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        if (this.mode == 1) {
            this.content.uiHandler.sendEmptyMessage(1);
        } else {
            this.content.uiHandler.sendEmptyMessage(2);
        }
    }
}

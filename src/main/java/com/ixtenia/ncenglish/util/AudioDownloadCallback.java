package com.ixtenia.ncenglish.util;

import com.b.a.b.b_2;
import com.b.a.c.h_2;
import com.b.a.c.a.d_2;

import java.io.File;

class AudioDownloadCallback extends d_2<File> {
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
    public void onSuccess(h_2<File> responseInfo) {
        owner.play(owner.comment.getLocalPath(), true);
    }
    @Override
    public void onFailure(b_2 error, String msg) {
    }
}

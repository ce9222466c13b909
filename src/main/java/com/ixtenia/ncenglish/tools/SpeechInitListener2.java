/*
 * Speech engine init callback for TranslateActivity that ignores the returned code, so an init
 * failure is not reported.
 */
package com.ixtenia.ncenglish.tools;

import com.iflytek.cloud.InitListener;

class SpeechInitListener2 implements InitListener {

    final TranslateActivity activity;

    SpeechInitListener2(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int code) { }
}

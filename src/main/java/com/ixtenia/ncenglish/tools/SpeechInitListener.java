/*
 * Init callback handed to the speech recognizer; onInit ignores the returned code.
 */
package com.ixtenia.ncenglish.tools;

import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {
    final RabotsChat chat;

    SpeechInitListener(RabotsChat chat) {
        this.chat = chat;
    }

    @Override
    public void onInit(int code) {
    }
}

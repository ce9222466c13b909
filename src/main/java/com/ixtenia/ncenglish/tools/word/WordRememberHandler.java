/*
 * Applies the background results for the remember screen on the handler's thread. Message 1 shows
 * the next word and 2 shows a no-word-list toast. Message 3 hides the hint and reveals the meaning
 * and the example list.
 */
package com.ixtenia.ncenglish.tools.word;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.ncenglish.R;

class WordRememberHandler extends Handler {

    private final WordRemember remember;

    WordRememberHandler(WordRemember r) {
        remember = r;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                remember.showNextWord();
                break;
            case 2:
                remember.showToast(R.string.no_word_list);
                break;
            case 3:
                remember.hintText.setVisibility(View.GONE);
                remember.meaningText.setVisibility(View.VISIBLE);
                remember.exampleList.setVisibility(View.VISIBLE);
                break;
        }
        super.handleMessage(msg);
    }
}

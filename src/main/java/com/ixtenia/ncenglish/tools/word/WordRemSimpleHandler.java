/*
 * Applies the load tasks' results on the handler's thread. Message 3 advances the index and loads
 * words, 8 just loads words, and 1 sets firstRun, clears detailShown and shows the word detail.
 */
package com.ixtenia.ncenglish.tools.word;

import android.os.Handler;
import android.os.Message;

class WordRemSimpleHandler extends Handler {

    private final WordRemSimple simple;

    WordRemSimpleHandler(WordRemSimple s) {
        simple = s;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                // The list task sets currentIndex to -1 before sending 3, so this increment starts
                // at index 0.
                simple.currentIndex++;
                simple.loadBookWords();
                break;
            case 8:
                simple.loadBookWords();
                break;
            case 1:
                simple.firstRun = true;
                simple.detailShown = false;
                simple.showWordDetail();
                break;
        }
        super.handleMessage(msg);
    }
}

/*
 * Calls showNextWord on click and discards any exception it throws.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class WordRememberRetryClickListener implements View.OnClickListener {

    private final WordRemember remember;

    WordRememberRetryClickListener(WordRemember r) {
        remember = r;
    }

    @Override
    public void onClick(View v) {
        try {
            remember.showNextWord();
        } catch (Exception ignore) {
        }
    }
}

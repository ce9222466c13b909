/*
 * A click listener whose onClick is empty, so clicks on its view have no effect.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class WordRememberNoopClickListener implements View.OnClickListener {

    private final WordRemember remember;

    WordRememberNoopClickListener(WordRemember r) {
        remember = r;
    }

    @Override
    public void onClick(View v) {
    }
}

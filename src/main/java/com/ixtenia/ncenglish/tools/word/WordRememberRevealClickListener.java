/*
 * On click, hides the hint and shows the sentence scroll area in its place.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class WordRememberRevealClickListener implements View.OnClickListener {

    private final WordRemember remember;

    WordRememberRevealClickListener(WordRemember r) {
        remember = r;
    }

    @Override
    public void onClick(View v) {
        remember.hintText.setVisibility(View.GONE);
        remember.sentenceScroll.setVisibility(View.VISIBLE);
    }
}

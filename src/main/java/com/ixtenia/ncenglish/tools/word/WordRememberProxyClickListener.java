/*
 * Redirects a click to the speaker icon, which runs that icon's own click handling.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class WordRememberProxyClickListener implements View.OnClickListener {

    private final WordRemember remember;

    WordRememberProxyClickListener(WordRemember r) {
        remember = r;
    }

    @Override
    public void onClick(View v) {
        remember.speakerIcon.performClick();
    }
}

/*
 * Cancels the screen's confirm dialog on click. It does nothing if that dialog has not been
 * created.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class WordRememberCancelClickListener implements View.OnClickListener {

    private final WordRemember remember;

    WordRememberCancelClickListener(WordRemember r) {
        remember = r;
    }

    @Override
    public void onClick(View v) {
        if (remember.confirmDialog != null) {
            remember.confirmDialog.cancel();
        }
    }
}

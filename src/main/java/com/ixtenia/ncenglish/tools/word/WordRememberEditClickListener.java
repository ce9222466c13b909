/*
 * Opens WordBookWrite for the current word, passing it as the Serializable extra "bean", then runs
 * the start animation.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class WordRememberEditClickListener implements View.OnClickListener {

    private final WordRemember remember;

    WordRememberEditClickListener(WordRemember r) {
        remember = r;
    }

    @Override
    public void onClick(View v) {
        try {
            // A missing or empty list returns before any index is read.
            if (remember.wordList == null || remember.wordList.size() < 1) {
                return;
            }
            Intent wenIntent = new Intent(remember, WordBookWrite.class);
            // The cast throws if the entry is not Serializable, and the catch then skips the
            // launch.
            wenIntent.putExtra("bean", (Serializable) remember.wordList.get(remember.wordIndex));
            remember.startActivity(wenIntent);
            remember.onStartAnim();
        } catch (Exception ignore) {
        }
    }
}

/*
 * On click, hides the delay icon and reveals the translation. When the screen has no sentences a
 * hint text is shown instead of the sentence list.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class RecitePlayToggleViewClickListener implements View.OnClickListener {

    private final WordRecitePlay play;

    RecitePlayToggleViewClickListener(WordRecitePlay p) {
        play = p;
    }

    @Override
    public void onClick(View v) {
        play.delayIcon.setVisibility(View.GONE);
        play.translationView.setVisibility(View.VISIBLE);
        // Exactly one of the hint text and the sentence list ends up visible.
        if (play.noSentences) {
            play.sentenceList.setVisibility(View.GONE);
            play.hintText.setVisibility(View.VISIBLE);
        } else {
            play.hintText.setVisibility(View.GONE);
            play.sentenceList.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Forwards a click on its view to the recite-play screen, which then opens its settings popup.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class RecitePlayActionClickListener implements View.OnClickListener {

    private final WordRecitePlay play;

    RecitePlayActionClickListener(WordRecitePlay play) {
        this.play = play;
    }

    @Override
    public void onClick(View v) {
        play.showSettingsPopup();
    }
}

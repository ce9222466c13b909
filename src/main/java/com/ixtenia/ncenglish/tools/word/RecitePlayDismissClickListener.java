/*
 * Closes the settings popup if there is one, then opens the gap dialog.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class RecitePlayDismissClickListener implements View.OnClickListener {

    private final WordRecitePlay play;

    RecitePlayDismissClickListener(WordRecitePlay p) {
        play = p;
    }

    @Override
    public void onClick(View v) {
        // The null check lets a click arrive before the popup has ever been created.
        if (play.settingsPopup != null) play.settingsPopup.dismiss();
        play.showGapDialog();
    }
}

/*
 * Dismisses the settings popup on any touch of its view. It returns false, so the touch is not
 * consumed and the view still gets its normal handling.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.MotionEvent;
import android.view.View;

class RecitePlayDismissTouchListener implements View.OnTouchListener {

    private final WordRecitePlay play;

    RecitePlayDismissTouchListener(WordRecitePlay p) {
        play = p;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            if (play.settingsPopup != null){
                play.settingsPopup.dismiss();
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}

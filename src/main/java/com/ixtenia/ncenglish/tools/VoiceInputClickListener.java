/*
 * Opens the activity's popup through showPopup when the voice input control is clicked, holding no
 * state of its own.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class VoiceInputClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    VoiceInputClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopup();
    }
}

/*
 * Starts speech listening on click by calling the activity's startListening, holding no state of
 * its own.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class VoiceButtonClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    VoiceButtonClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startListening();
    }
}

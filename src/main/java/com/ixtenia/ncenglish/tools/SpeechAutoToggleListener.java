/*
 * Flips the speech_auto preference, whose default is true, and sets the icon to match.
 * SpeechDialogListener reads this flag to decide whether to click textButton after filling in
 * recognised speech. Exceptions from the preference or icon calls are swallowed.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;

class SpeechAutoToggleListener implements View.OnClickListener {
    final RabotsChat chat;
    private final ImageView icon;

    SpeechAutoToggleListener(RabotsChat chat, ImageView img) {
        this.chat = chat;
        icon = img;
    }

    @Override
    public void onClick(View v) {
        try {
            if (PrefsHelper.getBooleanPref("speech_auto", true)) {
                icon.setImageResource(R.drawable.off);
                PrefsHelper.putBooleanPref("speech_auto", false);
            } else {
                icon.setImageResource(R.drawable.on);
                PrefsHelper.putBooleanPref("speech_auto", true);
            }
        } catch (Exception ignored) {
        }
    }
}

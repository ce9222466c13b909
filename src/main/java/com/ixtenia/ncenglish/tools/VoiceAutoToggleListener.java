/*
 * Flips the voice_auto preference, whose default is false, and updates the icon. When the flag is
 * on, ChatMessageHandler plays each saved bot reply aloud as it arrives.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;

class VoiceAutoToggleListener implements View.OnClickListener {
    final RabotsChat chat;
    private final ImageView icon;

    VoiceAutoToggleListener(RabotsChat chat, ImageView img) {

        this.chat = chat;
        icon = img;
    }

    @Override
    public void onClick(View v) {
        try {
            // The false default here matches the one ChatMessageHandler uses, so the icon and
            // playback agree before the preference is first set.
            if (PrefsHelper.getBooleanPref("voice_auto", false)) {
                icon.setImageResource(R.drawable.off);
                PrefsHelper.putBooleanPref("voice_auto", false);
            } else {
                icon.setImageResource(R.drawable.on);
                PrefsHelper.putBooleanPref("voice_auto", true);
            }
        } catch (Exception ignored) {
        }
    }
}

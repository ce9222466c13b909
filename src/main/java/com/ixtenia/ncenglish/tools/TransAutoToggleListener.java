/*
 * Flips the trans_auto preference, whose default is false, and sets the icon to match.
 * ChatMessageHandler reads this flag for each new bot reply to decide whether its translation
 * starts shown and is requested at once. Exceptions are swallowed.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;

class TransAutoToggleListener implements View.OnClickListener {
    final RabotsChat chat;
    private final ImageView icon;

    TransAutoToggleListener(RabotsChat chat, ImageView img) {
        this.chat = chat;
        icon = img;
    }

    @Override
    public void onClick(View v) {
        try {
            if (PrefsHelper.getBooleanPref("trans_auto", false)) {
                icon.setImageResource(R.drawable.off);
                PrefsHelper.putBooleanPref("trans_auto", false);
            } else {
                icon.setImageResource(R.drawable.on);
                PrefsHelper.putBooleanPref("trans_auto", true);
            }
        } catch (Exception ignored) {
        }
    }
}

/*
 * Pronounces the SmartTextView's selected word when clicked.
 */
package com.simple.widget.smartext;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;

class PronounceClickListener implements View.OnClickListener {
    final SmartTextView textView;
    PronounceClickListener(SmartTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        try {
            // The shared player is fetched and its TTS initialised only on the first click, then
            // kept on the view for later clicks.
            if (textView.player == null) {
                textView.player = PronunciationPlayer.getInstance();
                textView.player.initTts(textView.getContext(), "");
            }

            // Words of letters and apostrophes, such as "don't", are played online; anything else,
            // such as Chinese text, goes to playWordWithAccent.
            if ( textView.matches("^[A-Za-z']+$",textView.selectedWord)) {
                textView.player.playWordOnline(textView.selectedWord, "2", true);
            }else{
                textView.player.playWordWithAccent(textView.selectedWord, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Plays the current word online on click. The shared pronunciation player is created and
 * initialised on the screen the first time.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;

class WordRememberAudioClickListener implements View.OnClickListener {

    private final WordRemember remember;

    WordRememberAudioClickListener(WordRemember r) {
        remember = r;
    }

    @Override
    public void onClick(View v) {
        try {
            if (remember.mediaPlayer == null) {
                remember.mediaPlayer = PronunciationPlayer.getInstance();
                remember.mediaPlayer.initTts(remember, "");
            }
            // Errors such as an empty list or an out-of-range wordIndex are caught, so the click
            // then does nothing.
            remember.mediaPlayer.playWordOnline(remember.wordList.get(remember.wordIndex).getWord(), "2", false);
        } catch (Exception ignore) {
        }
    }
}

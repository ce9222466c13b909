/*
 * Plays the current word's pronunciation on click, repeated the number of times stored under
 * word_times. The shared player is created and initialised on first use.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.util.PrefsHelper;

class RecitePlayAudioClickListener implements View.OnClickListener {

    private final WordRecitePlay play;

    RecitePlayAudioClickListener(WordRecitePlay p) {
        play = p;
    }

    @Override
    public void onClick(View v) {
        // The player is created once and stored on the screen, so later clicks reuse it. Any
        // failure, such as an empty list or an out-of-range position, is caught and ignored.
        try {
            if (play.player == null) {
                play.player = PronunciationPlayer.getInstance();
                play.player.initTts(play, "");
            }
            // The two calls differ only in the third argument: true while auto-play is idle, false
            // while it runs. The repeat count defaults to 1.
            if (!play.playing) {
                play.player.playWordWithRepeat(play.wordList.get(play.currentPosition).getWord(), "2", true, PrefsHelper.getIntPref("word_times", 1));
            } else {
                play.player.playWordWithRepeat(play.wordList.get(play.currentPosition).getWord(), "2", false, PrefsHelper.getIntPref("word_times", 1));
            }
        } catch (Exception ignore) {
        }
    }
}

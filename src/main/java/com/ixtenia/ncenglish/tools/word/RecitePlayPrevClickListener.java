/*
 * Steps the recite-play screen back one word on click, following the random and circle preferences
 * before redrawing.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

import com.ixtenia.ncenglish.util.PrefsHelper;

class RecitePlayPrevClickListener implements View.OnClickListener {

    private final WordRecitePlay play;

    RecitePlayPrevClickListener(WordRecitePlay p) {
        play = p;
    }

    @Override
    public void onClick(View v) {
        try {
            // A missing or empty list leaves the position unchanged and nothing is redrawn.
            if (play.wordList == null || play.wordList.size() < 1) return;
            // In random mode a uniformly chosen index replaces the position instead of stepping
            // back.
            if (PrefsHelper.getBooleanPref("word_random", false)) {
                if (play.wordList != null && play.wordList.size() >= 1) {
                    play.currentPosition = play.random.nextInt(play.wordList.size());
                }
                play.showCurrentWord();
                return;
            }
            if (play.currentPosition >= 1) {
                play.currentPosition--;
                play.showCurrentWord();
                return;
            }
            // At index 0 with circling on, which is the default, it wraps to the last word: size
            // 20 gives 19. With circling off it stops auto-play and shows a toast.
            if (PrefsHelper.getBooleanPref("word_circle", true)) {
                play.currentPosition = play.wordList.size() - 1;
                play.showCurrentWord();
            } else {
                play.playing = false;
                play.showToast("这已经是第一个!");
            }
        } catch (Exception ignore) {
        }
    }
}

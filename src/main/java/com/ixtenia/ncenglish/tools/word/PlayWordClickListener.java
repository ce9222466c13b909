/*
 * Plays the current word's pronunciation on each tap. The player is created and its TTS set up
 * only when activity.player is still null, then kept on the activity and reused, so
 * WordAnswerClickListener plays through the same player.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

/**
 * A click listener to play the correspond word
 */
class PlayWordClickListener implements View.OnClickListener{
    final WordBookWrite activity;
    PlayWordClickListener(WordBookWrite activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View picture) {
        if(activity.player==null) {
            activity.player= com.simple.widget.media.PronunciationPlayer.getInstance();
            activity.player.initTts(activity, "");
        }
        activity.player.playWordOnline(activity.learnRecord.getWord(), "2",true);
    }
}

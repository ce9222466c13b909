/*
 * When playback ends, clears the shared playing flag and has the owning VoicePlayer release the
 * player and restore its icon.
 */
package com.ixtenia.ncenglish.util;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayer owner;
    CompletionListener(VoicePlayer owner) {
        this.owner = owner;
    }
    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        VoicePlayer.isPlaying = false;
        owner.stopPlaying();
    }
}

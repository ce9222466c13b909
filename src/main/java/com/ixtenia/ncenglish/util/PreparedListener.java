/*
 * Once the MediaPlayer is prepared, marks playback active, records the owner's comment as current,
 * starts playback and starts the owner's animation.
 */
package com.ixtenia.ncenglish.util;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final VoicePlayer owner;
    PreparedListener(VoicePlayer owner) {
        this.owner = owner;
    }
    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        VoicePlayer.isPlaying = true;
        VoicePlayer.currentComment = owner.comment;
        mediaplayer.start();
        owner.startAnimation();
    }
}

/*
 * Completion listener for SimpleMediaPlayer that calls stop when a clip ends, which releases the
 * MediaPlayer and notifies stopPlay.
 */
package com.simple.widget.media;

import android.media.MediaPlayer;

class SimpleCompletionListener implements MediaPlayer.OnCompletionListener {
    final SimpleMediaPlayer player;

    SimpleCompletionListener(SimpleMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.stop();
    }
}

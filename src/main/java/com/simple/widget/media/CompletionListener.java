/*
 * Adapts MediaPlayer's completion event to a PlaybackCallback by forwarding each onCompletion to
 * callback.onPlaybackCompleted; the MediaEngine is only stored.
 */
package com.simple.widget.media;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaEngine player;
    private final PlaybackCallback callback;

    CompletionListener(MediaEngine player, PlaybackCallback callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.onPlaybackCompleted();
    }
}

/*
 * Adapts a PlaybackEndListener to a PlaybackCallback by forwarding each completion to
 * callback.onPlaybackCompleted; the stored MediaEngine is not used here.
 */
package com.simple.widget.media;

class ForwardingEndListener implements PlaybackEndListener {
    final MediaEngine player;
    private final PlaybackCallback callback;

    ForwardingEndListener(MediaEngine player, PlaybackCallback callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override
    public void onPlaybackCompleted() {
        callback.onPlaybackCompleted();
    }
}

/*
 * Completion callback that both player classes implement and register with MediaEngine through
 * setPlaybackCallback.
 */
package com.simple.widget.media;

public interface PlaybackCallback {
    void onPlaybackCompleted();
}

/*
 * Lifecycle states of the decoder; DecodeRunnable waits while the state is PAUSED and sets
 * PLAYBACK_COMPLETED at stream end.
 */
package com.simple.widget.media;

enum PlaybackState {
    PAUSED,
    DEAD,
    PREPARED,
    STARTED,
    PLAYBACK_COMPLETED,
    IDLE
}

/*
 * Runs on the daemon thread that DecodeRunnable starts at stream end: it notifies the decoder's
 * playbackCallback, then calls AudioDecoder.onDecodeFinished with false.
 */
package com.simple.widget.media;

class PlaybackFinishRunnable implements Runnable {
    final DecodeRunnable decodeTask;

    PlaybackFinishRunnable(DecodeRunnable decodeTask) {
        this.decodeTask = decodeTask;
    }

    @Override
    public void run() {
        decodeTask.owner.playbackCallback.onPlaybackCompleted();
        AudioDecoder.onDecodeFinished(decodeTask.owner, false);
    }
}

/*
 * Timer task for AudioPlayerController that posts message 1 to the controller's handler each
 * period, so progress work runs on the handler's thread; a missing engine or any failure releases
 * the player, which also cancels this timer.
 */
package com.simple.widget.media;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final AudioPlayerController player;

    ProgressTimerTask(AudioPlayerController player) {
        this.player = player;
    }

    @Override
    public void run() {
        try {
            if (player.mediaPlayer == null) {
                player.releasePlayer();
            } else {
                player.handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            player.handleError(e);
            player.releasePlayer();
        }
    }
}

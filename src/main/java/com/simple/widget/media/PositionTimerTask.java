/*
 * Timer task for AudioPlayerManager that only posts message 1 to the manager's handler, so
 * listener callbacks run on that handler's thread rather than on the Timer thread.
 */
package com.simple.widget.media;

import java.util.TimerTask;

class PositionTimerTask extends TimerTask {
    final AudioPlayerManager manager;

    PositionTimerTask(AudioPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            if (manager.mediaPlayer == null) {
                manager.release();
            } else {
                // Cancelling does not stop this run, so one more tick can still be posted after
                // progressEnabled is turned off.
                if (!AudioPlayerManager.progressEnabled) {
                    manager.cancelTimers();
                }
                if (!manager.released && manager.mediaPlayer.isPlaying()) {
                    manager.handler.sendEmptyMessage(1);
                }
            }
        } catch (Exception e) {
            // Any failure releases the whole manager, including its listener.
            manager.release();
        }
    }
}

/*
 * Runs on the controller's scheduler when the sleep timer expires: holding playerLock, it pauses
 * playback, clears sleepTimerActive and notifies listeners with notifyPlayStateChanged(true).
 */
package com.simple.widget.media;

class SleepTimerTask implements Runnable {
    final AudioPlayerController player;

    SleepTimerTask(AudioPlayerController player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.playerLock.lock();
        try {
            player.pause();
            AudioPlayerController.sleepTimerActive = false;
            player.serviceHelper.notifyPlayStateChanged(true);
        } finally {
            player.playerLock.unlock();
        }
    }
}

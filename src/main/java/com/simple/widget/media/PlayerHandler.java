/*
 * Handles AudioPlayerController messages on the handler's Looper thread: 1 is a progress tick, 2
 * is playback completion, and 5 replays a repeat section after its pause. A tick publishes the
 * position through PlaybackListeners, stores duration and position on the current RecordBean and
 * in the controller, then calls onProgressUpdate to keep the section bounds.
 */
package com.simple.widget.media;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.util.PrefsHelper;

class PlayerHandler extends Handler {
    final AudioPlayerController player;

    PlayerHandler(AudioPlayerController player) {
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    // Reports only while the shared state is PLAYING and the engine is really
                    // playing; a null current record throws into the catch and is reported.
                    if (player.mediaPlayer != null && AudioPlayerController.playState == PlayState.PLAYING
                            && player.mediaPlayer.isPlaying()) {
                        int currentPosition = player.mediaPlayer.getCurrentPosition();
                        player.serviceHelper.notifyProgressChanged(false, player.mediaPlayer.getDuration(), currentPosition);
                        player.getCurrentRecord().setDuration(player.mediaPlayer.getDuration());
                        player.getCurrentRecord().setCurrent(currentPosition);
                        player.currentPosition = currentPosition;
                        player.onProgressUpdate(currentPosition);
                    }
                } catch (IllegalStateException e) {
                    player.handleError(e);
                } catch (Exception e2) {
                    player.handleError(e2);
                }
                break;
            case 2:
                // read_loop 1 calls onSingleLoopFinished, 3 calls restartPlayback and 4 calls
                // onListLoopFinished; any other value, including 2, does nothing here.
                int type = PrefsHelper.getIntPref("read_loop", 1);
                if (type == 1) {
                    player.onSingleLoopFinished();
                } else if (type == 3) {
                    player.restartPlayback();
                } else if (type == 4) {
                    player.onListLoopFinished();
                }
                break;
            case 5:
                try {
                    // Seeks 100 before the section start, for example to 4900 for a start of 5000,
                    // then resumes playback and the progress timer.
                    player.mediaPlayer.seekTo(player.loopStartPosition - 100);
                    player.restartPlayback();
                } catch (Exception e) {
                    player.handleError(e);
                }
                break;
        }
    }
}

/*
 * Handles AudioPlayerManager events on the handler's Looper thread. Message 1, sent while the
 * engine is playing, gives the listener the duration and position and carries out a pending
 * release. Message 2 applies the read_loop preference after playback completes.
 */
package com.simple.widget.media;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.util.PrefsHelper;

class ManagerHandler extends Handler {
    final AudioPlayerManager manager;

    ManagerHandler(AudioPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    if (manager.mediaPlayer != null && manager.mediaPlayer.isPlaying()) {
                        if (manager.listener != null) {
                            manager.listener.onProgress(manager.mediaPlayer.getDuration(),
                                    manager.mediaPlayer.getCurrentPosition());
                        }
                        // A pending release happens only on a tick that finds the engine playing,
                        // right after that tick's progress has been reported.
                        if (manager.pendingRestart) {
                            manager.release();
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 2:
                // read_loop 3 replays the same path, 2 tells the listener loop mode is on, and any
                // other value, including the default 1, tells it loop mode is off.
                int mode = PrefsHelper.getIntPref("read_loop", 1);
                if (mode == 3) {
                    manager.play(manager.currentPath);
                } else if (mode == 2) {
                    if (manager.listener != null) {
                        manager.listener.onLoopChanged(true);
                    }
                } else if (manager.listener != null) {
                    manager.listener.onLoopChanged(false);
                }
                break;
        }
    }
}

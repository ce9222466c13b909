/*
 * Plays one audio path at a time through a MediaEngine and reports progress to one
 * ProgressListener. A java.util.Timer runs PositionTimerTask, which posts message 1 to
 * ManagerHandler while the engine is playing; the handler calls onProgress and carries out a
 * pending release. Completion comes back through PlaybackCallback as message 2, and there the
 * read_loop preference decides whether to replay the path or tell the listener whether loop mode
 * is on. getInstance lazily creates a shared instance, createInstance replaces it, and release
 * clears it, so the next getInstance builds a new manager.
 */
package com.simple.widget.media;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.Timer;

@SuppressLint("HandlerLeak")
public class AudioPlayerManager implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, PlaybackCallback {

    private static AudioPlayerManager instance = null;

    public MediaEngine mediaPlayer;

    private Timer progressTimer = null;

    private PositionTimerTask progressTask;

    /**
     * When set, the next progress tick that sees the engine playing releases the manager; each
     * play method clears it.
     */
    public boolean pendingRestart = false;

    /**
     * Set by release and cleared by each play method; while it is true, PositionTimerTask stops
     * posting ticks.
     */
    public boolean released = false;

    /**
     * Last path given to a play method; resume replays it when the engine is gone, and read_loop
     * mode 3 replays it on completion.
     */
    String currentPath = "";

    /**
     * Static switch shared by all managers; when it is false, the next PositionTimerTask run
     * cancels the timer.
     */
    public static boolean progressEnabled = true;

    ProgressListener listener;

    /** Progress tick in ms outside repeat-section mode; 0 keeps 1000. */
    int interval;

    /**
     * Bound to the Looper of the constructing thread, so ticks and completions are handled there.
     */
    Handler handler = new ManagerHandler(this);

    /**
     * Releases any old engine, then creates and initializes a new one with the saved play_speed
     * when supported. On failure it only cancels the timers.
     */
    public AudioPlayerManager() {
        try {
            release();
            mediaPlayer = new MediaEngine(false);
            mediaPlayer.initialize();
            if (mediaPlayer.isSpeedSupported()) {
                mediaPlayer.setSpeed(PrefsHelper.getFloatPref("play_speed", 1f));
            }
        } catch (Exception e) {
            cancelTimers();
        }
    }

    /**
     * After release the static field is null, so this call then builds a new manager.
     */
    public static AudioPlayerManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayerManager();
        }
        return instance;
    }

    /**
     * Releases the current shared manager, which stops its engine and drops its listener, before
     * installing a new one.
     */
    public static AudioPlayerManager createInstance() {
        if (instance != null) {
            instance.release();
        }
        instance = new AudioPlayerManager();
        return instance;
    }

    @Override
    public void onPlaybackCompleted() {
        handler.sendEmptyMessage(2);
    }
    public void setPlaybackSpeed(float speed) {
        try {
            if (mediaPlayer.isSpeedSupported() && mediaPlayer.isPlaying()) {
                mediaPlayer.setSpeed(speed);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes effect on the next startProgressTimer; loop mode always uses 100 ms.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void play(String path) {
        // Clears pendingRestart and released so that a manager used again after release reports
        // progress once more. The saved speed is applied after start because setPlaybackSpeed acts
        // only while playing. Errors are swallowed, but currentPath is already updated by then.
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaEngine(false);
            }
            pendingRestart = false;
            released = false;
            currentPath = path;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setPlaybackCallback(this);
            mediaPlayer.prepare();
            mediaPlayer.start();
            setPlaybackSpeed(PrefsHelper.getFloatPref("play_speed", 1f));
            startProgressTimer();
        } catch (Exception e) {
        }
    }

    public void playFromPosition(String path, float position) {
        // Same steps as play, but it seeks to the truncated position before start and does not
        // reapply the saved speed.
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaEngine(false);
            }
            pendingRestart = false;
            released = false;
            currentPath = path;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.seekTo((int) position);
            mediaPlayer.setPlaybackCallback(this);
            mediaPlayer.start();
            startProgressTimer();
        } catch (Exception e) {
        }
    }

    public void playWithSpeed(String path, float speed) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaEngine(false);
            }
            pendingRestart = false;
            released = false;
            currentPath = path;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.seekTo((int) speed);
            mediaPlayer.setPlaybackCallback(this);
            mediaPlayer.start();
            // Reapplies the saved play_speed preference after start, as play does.
            setPlaybackSpeed(PrefsHelper.getFloatPref("play_speed", 1f));
            startProgressTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public boolean isLoopEnabled() {
        return PrefsHelper.getIntPref("read_loop", 1) == 2;
    }

    public void startProgressTimer() {
        try {
            cancelTimers();
            if (isLoopEnabled()) {
                progressTimer = new Timer();
                progressTask = new PositionTimerTask(this);
                progressTimer.schedule(progressTask, 0, 100);
            } else {
                progressTimer = new Timer();
                progressTask = new PositionTimerTask(this);
                // A zero or negative interval falls back to 1000 ms; for example, setInterval(250)
                // gives a 250 ms tick outside loop mode.
                progressTimer.schedule(progressTask, 0, interval > 0 ? interval : 1000);
            }
        } catch (Exception e) {
        }
    }

    public void cancelTimers() {
        try {
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
            if (progressTask != null) {
                progressTask.cancel();
                progressTask = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * startProgressTimer already cancels any running timer, so this simply reschedules it.
     */
    public void restartProgressTimer() {
        startProgressTimer();
    }

    public boolean isPlaying() {
        boolean playing = false;
        try {
            // Checks the engine of the shared instance and returns false on any exception.
            if (instance != null && instance.mediaPlayer != null && instance.mediaPlayer.isPlaying()) {
                playing = true;
            }
        } catch (Exception e) {
        }
        return playing;
    }

    public void resume() {
        // With no engine it replays currentPath from the start if a path is stored, and otherwise
        // does nothing. With an engine it resumes, and it falls back to a full replay if start
        // throws.
        if (mediaPlayer == null) {
            if (CommonUtils.isNotEmpty(currentPath)) {
                play(currentPath);
            }
            return;
        }
        try {
            startProgressTimer();
            mediaPlayer.start();
        } catch (Exception e) {
            play(currentPath);
        }
    }

    public void pause() {
        try {
            cancelTimers();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
        }
    }

    public void release() {
        // Also drops the listener and clears the shared instance. The inner try makes sure those
        // two are still cleared when stopping or releasing the engine throws.
        try {
            cancelTimers();
            if (mediaPlayer != null) {
                released = true;
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                } catch (Exception e) {
                }
            }
            if (listener != null) {
                listener = null;
            }
            if (instance != null) {
                instance = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}

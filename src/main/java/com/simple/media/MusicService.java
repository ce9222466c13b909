/*
 * Runs audio playback as a bound and started Android service around a PlaybackController, and
 * keeps the notification, a floating lyric overlay, the media session, audio focus and a sleep
 * timer in step with it. onCreate builds the controller and helpers, registers one receiver for
 * the app's play, pause, next, previous, stop and desk actions plus screen, headset and
 * noisy-audio broadcasts, holds a WiFi lock, listens for call state and starts the sleep timer;
 * onDestroy releases these. onStartCommand loads a playlist from the intent extras into the
 * controller. The notification buttons send the same action broadcasts the receiver listens for,
 * so taps come back into this service. Seeking, notification refresh, media-session updates and
 * the sleep timer run on one shared scheduled executor, while lyrics are read from local files
 * through ConfigUtil or downloaded when missing.
 */
package com.simple.media;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.ixtenia.framework.net.NetworkUtil;
import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.ConfigUtil;
import com.ixtenia.ncenglish.reminder.LockService;
import com.ixtenia.ncenglish.service.RemoteControlReceiver;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own audio focus listener and its own PlaybackToggleListener; onCreate hands this
 * instance to serviceHelper.setListener.
 */
public class MusicService extends Service implements AudioManager.OnAudioFocusChangeListener,
        PlaybackToggleListener {

    /**
     * Also passed as the tag when the media session is built in setupMediaSession.
     */
    private static final String logTag = MusicService.class.getSimpleName();
    /**
     * Static so it can be read without a service instance; toggleSleepTimer sets it true when it
     * schedules a timer and false when it cancels one.
     */
    public static volatile boolean isSleepSand = false;
    /** Bounds of the playback range checked by isOutOfLyricRange */
    protected int lowerBound;
    /**
     * Zero means unset: the first isOutOfLyricRange call then sets it to the duration minus 5000.
     */
    protected int upperBound;
    PlaybackController player;
    private MediaButtonReceiver mediaButtonReceiver;
    NotificationManager notificationManager;
    Notification notification;
    MediaSessionCompat mediaSession;
    WindowManager windowManager;
    WindowManager.LayoutParams deskLayoutParams;
    DeskLyricView deskLyricView;
    ServiceHelper serviceHelper;
    AudioManager audioManager;
    /**
     * Killed in onDestroy so no registered callback outlives the service.
     */
    RemoteCallbackList<PlayerCallback> callbacks = new RemoteCallbackList<PlayerCallback>();
    /**
     * Shared by SeekTask, MediaSessionTask, RefreshNotificationTask and the sleep timer; onDestroy
     * calls shutdownNow, which also drops a pending sleep timer.
     */
    final ScheduledExecutorService executor = Executors.newScheduledThreadPool(8);
    final android.support.v4.media.MediaMetadataCompat.Builder playbackQueue = new android.support.v4.media.MediaMetadataCompat.Builder();
    boolean deskLyricShown = false;
    /**
     * Set only by the can-duck focus case in onAudioFocusChange.
     */
    volatile boolean duckingActive = false;
    /**
     * True only after a transient focus loss paused playback; the next AUDIOFOCUS_GAIN resumes and
     * clears it, while a permanent loss leaves it unset so no automatic resume follows.
     */
    volatile boolean pausedByFocusLoss = false;
    boolean lyricsLoaded = false;
    /**
     * Last lyric URL passed to prepareLyrics; a repeat call with the same non-empty URL is
     * skipped.
     */
    String currentLyricsKey = "";
    /**
     * Null or empty makes showDeskLyric load the lyrics again; broadcastProgramChange clears it
     * when the program changes.
     */
    List<LrcBean> lyricLines = null;
    private int lastLyricIndex = 0;
    int deskLineIndex = 0;
    @SuppressLint("HandlerLeak")
    final Handler handler = new UpdateHandler(this);
    IBinder binder = new ServiceBinder(this);
    /**
     * Registered for call-state changes in onCreate and removed with LISTEN_NONE in onDestroy.
     */
    PhoneStateListener phoneStateListener = new CallStateListener(this);
    /**
     * Lyric download in flight; cancelPendingDownload stops it before a new one starts.
     */
    private HttpHandler downTask;
    /** The alarm used to handle the sleep mode */
    private ScheduledFuture<?> sleepHandler;
    /** The WiFi lock for the service lifetime */
    private WifiManager.WifiLock wifiLock;

    /**
     * Using the action's hash code as the request code gives each action its own PendingIntent;
     * FLAG_UPDATE_CURRENT reuses an existing one for the same action and replaces its extras.
     */
    private PendingIntent buildPendingIntent(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        return PendingIntent.getBroadcast(this, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Rebuilds the player notification: a compact view with play or pause, next, stop and
     * desk-lyric buttons, and from Jelly Bean a big view that adds previous and the author.
     * Returns without a change below Honeycomb or when the controller has no current record.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void updateNotification() {
        if (!CommonUtils.hasApiLevel(Build.VERSION_CODES.HONEYCOMB)) {
            return;
        }
        String nextAction = "";
        // The play button shows the action it will trigger: while playing it shows the pause icon
        // and sends PAUSE, otherwise the play icon and PLAY.
        int playState = R.drawable.new_pause;
        if (player.isPlaying()) {
            nextAction = "ixtenia.ncenglish.action.PAUSE";
            playState = R.drawable.new_pause;
        } else {
            nextAction = "ixtenia.ncenglish.action.PLAY";
            playState = R.drawable.new_play;
        }

        RecordBean recordBean = player.getCurrentRecord();
        if (recordBean == null) {
            return;
        }

        PendingIntent pIntent = PendingIntent.getActivity(this, 1,
                recordBean.enterIntent(this, recordBean), 0);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                this).setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(recordBean.getTitleZh())
                .setContentText(recordBean.getTitleZh())
                .setContentIntent(pIntent).setShowWhen(false);

        // The noti_color preference picks the layout pair: 0 (the default) uses the light layouts,
        // any other value the dark ones.
        RemoteViews contentView = new RemoteViews(getPackageName(),
                PrefsHelper.getIntPref("noti_color", 0) == 0 ? R.layout.notification : R.layout.notification_dark);
        contentView.setTextViewText(R.id.notification_music_title,
                recordBean.getTitleZh());
        contentView.setImageViewResource(R.id.notification_music_play,
                playState);
        contentView.setOnClickPendingIntent(R.id.notification_music_play,
                buildPendingIntent(nextAction));
        contentView.setOnClickPendingIntent(R.id.notification_music_next,
                buildPendingIntent("ixtenia.ncenglish.action.NEXT"));
        contentView.setOnClickPendingIntent(R.id.notification_music_cancel,
                buildPendingIntent("ixtenia.ncenglish.action.STOP"));
        contentView.setOnClickPendingIntent(R.id.notification_music_desk,
                buildPendingIntent("ixtenia.ncenglish.action.DESK"));
        // The desk button icon reflects the desk_show preference, which showDeskLyric also checks
        // before drawing the overlay.
        contentView
                .setImageViewResource(
                        R.id.notification_music_desk,
                        PrefsHelper.getBooleanPref("desk_show", false) ? R.drawable.lyric_show
                                : R.drawable.lyric_hide);

        mBuilder.setContent(contentView);
        mBuilder.setPriority(Notification.PRIORITY_MAX);

        notification = mBuilder.build();
        // Assigned again after build so this exact RemoteViews is the one the cover branch below
        // changes.
        notification.contentView = contentView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            RemoteViews bigContentView = new RemoteViews(getPackageName(),
                    PrefsHelper.getIntPref("noti_color", 0) == 0 ? R.layout.notification_big
                            : R.layout.notification_big_dark);
            bigContentView.setTextViewText(R.id.notification_music_title,
                    recordBean.getTitleZh());
            bigContentView.setTextViewText(R.id.notification_music_author,
                    recordBean.getAuthor());
            bigContentView.setOnClickPendingIntent(R.id.notification_music_next,
                    buildPendingIntent("ixtenia.ncenglish.action.NEXT"));
            bigContentView.setOnClickPendingIntent(
                    R.id.notification_music_previous,
                    buildPendingIntent("ixtenia.ncenglish.action.PREVIOUS"));
            bigContentView.setOnClickPendingIntent(R.id.notification_music_play,
                    buildPendingIntent(nextAction));
            bigContentView.setOnClickPendingIntent(
                    R.id.notification_music_cancel,
                    buildPendingIntent("ixtenia.ncenglish.action.STOP"));
            bigContentView.setImageViewResource(R.id.notification_music_play,
                    playState);
            bigContentView.setOnClickPendingIntent(
                    R.id.notification_music_desk,
                    buildPendingIntent("ixtenia.ncenglish.action.DESK"));
            bigContentView
                    .setImageViewResource(
                            R.id.notification_music_desk,
                            PrefsHelper.getBooleanPref("desk_show", false) ? R.drawable.lyric_show
                                    : R.drawable.lyric_hide);

            notification.bigContentView = bigContentView;
        }

        // With no cover picture the default logo is set and the notification is posted and made
        // the foreground notification here, both under id 5585. With a picture, this method itself
        // neither notifies nor calls startForeground; it hands the image load and this service to
        // NotificationCoverListener.
        if (!CommonUtils.isNotEmpty((Object) recordBean.getPic())) {

            notification.contentView.setImageViewResource(
                    R.id.notification_music_icon, R.drawable.new_small_logo);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.bigContentView.setImageViewResource(
                        R.id.notification_music_icon, R.drawable.new_small_logo);
            }
            // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all
            // action.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            if (notificationManager != null) {
                notificationManager.notify(5585, notification);
            }
            startForeground(5585, notification);
        } else {
            ImageLoader.getInstance().loadImage(recordBean.getPic(),
                    ImageConfig.getDisplayOptions(),
                    new NotificationCoverListener(this));
        }

    }

    /**
     * Announces a new program: rebuilds the notification, then broadcasts PROGRAM_CHANGED with the
     * record and its position and PLAYING_CHANGED with data set to false. Any failure is
     * swallowed, so a broken step silently skips the ones after it.
     */
    private void broadcastProgramChange(RecordBean recordBean,
            int programPosition, boolean isPlaying) {
        if (null == recordBean) {
            return;
        }
        try {
            updateNotification();
            Intent intent = new Intent();
            intent.setAction("ixtenia.ncenglish.action.PROGRAM_CHANGED");
            intent.putExtra("program", recordBean);
            intent.putExtra("position", programPosition);
            sendBroadcast(intent);

            Intent intent4 = new Intent();
            intent4.setAction("ixtenia.ncenglish.action.PLAYING_CHANGED");
            intent4.putExtra("is_playing", isPlaying);
            intent4.putExtra("data", false);
            sendBroadcast(intent4);
            refreshNotification();

            // Emptying the list makes the next showDeskLyric load lyrics for the new record
            // instead of showing the old ones.
            if (lyricLines != null) {
                lyricLines.clear();
            }
            if (NCEnglishApp.appState == 1) {
                showDeskLyric();
            }
        } catch (Throwable e) {
        }

    }

    /**
     * Fetches a lyric file for the given URL, skipping repeat calls: with currentLyricsKey already
     * "a", a second call with "a" does nothing, while an empty URL or key always passes. The key
     * is updated before any network check.
     */
    private void prepareLyrics(final String lyricsLrcUrl,
            final String savedLrcPath, final int p) {
        if (!CommonUtils.isNotEmpty((Object) lyricsLrcUrl)
                || !CommonUtils.isNotEmpty((Object) currentLyricsKey)
                || !lyricsLrcUrl.equals(currentLyricsKey)) {
            currentLyricsKey = lyricsLrcUrl;
            if (NetworkUtil.isConnected()) {
                final File lrcFile = new File(savedLrcPath);
                // A saved file of at least 200 bytes counts as usable and is used without
                // downloading; when p is 2, playback also restarts from position 0 first.
                if (lrcFile.exists() && lrcFile.length() >= 200) {
                    if (p == 2) {
                        playOrResume(true);
                    }
                    submitSimple(p);

                } else {
                    lyricsLoaded = false;
                    cancelPendingDownload();
                    // A new download replaces any running one; the third argument is true only
                    // when p is 2, and LyricDownloadCallback receives p for its follow-up work.
                    downTask = new HttpUtils().download(lyricsLrcUrl,
                            savedLrcPath, p == 2 ? true : false, true,
                            new LyricDownloadCallback(this, p));
                }
            } else {
                // Offline, no lyrics are fetched and the async step runs with 3 in place of p.
                submitSimple(3);
            }
        }
    }

    /**
     * Plays from the start when forced or when nothing is playing; only when already playing and
     * not forced does it restart at the current position.
     */
    private synchronized void playOrResume(boolean paramBoolean) {
        if (paramBoolean || !player.isPlaying()) {
            player.play(0, true);
            return;
        }
        player.play(player.getCurrentPosition(), true);
    }

    /**
     * Broadcasts PLAYING_CHANGED with the playing flag and whether it came from a play-state
     * change; the notification is rebuilt here only when it did not, and a refresh task is queued
     * in both cases.
     */
    private void broadcastPlayingState(boolean isPlaying, boolean playStateChange) {
        try {
            if (!playStateChange) {
                updateNotification();
            }
            Intent intent = new Intent();
            intent.setAction("ixtenia.ncenglish.action.PLAYING_CHANGED");
            intent.putExtra("is_playing", isPlaying);
            intent.putExtra("data", playStateChange);
            sendBroadcast(intent);
            refreshNotification();
        } catch (Throwable e) {
        }
    }

    /**
     * Synchronized so concurrent callers queue their SeekTask one at a time; the two ints are
     * passed to the task unchanged.
     */
    final synchronized void submitAsync(final int paramInt1, final int paramInt2) {
        executor.execute(new SeekTask(this, paramInt1, paramInt2));
    }

    /**
     * Returns true when the key was handled. Play, pause, play-pause and headset-hook keys toggle
     * by state, stop, next and previous call the controller, and any exception makes the result
     * false.
     */
    final boolean handleMediaKey(int paramInt) {
        switch (paramInt) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                try {
                    // A PLAY key while playing and a PAUSE key while paused are no-ops that still
                    // report the key as handled.
                    if (player.isPlaying()) {
                        if (paramInt != KeyEvent.KEYCODE_MEDIA_PLAY) {
                            player.pause();
                        }
                        return true;
                    }
                    if (paramInt != KeyEvent.KEYCODE_MEDIA_PAUSE) {
                        player.start();
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            case KeyEvent.KEYCODE_MEDIA_STOP:
                try {
                    player.stop();
                    return true;
                } catch (Exception e) {
                    return false;
                }
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                try {
                    player.next(true);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                try {
                    player.previous(true);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            // Rewind and fast-forward are consumed without any action.
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                return true;
            default:
                return false;
        }

    }

    /**
     * Shorthand for submitAsync with 0 as the second value.
     */
    final void submitSimple(final int p) {
        submitAsync(p, 0);
    }

    /**
     * Errors from cancelling are ignored; the field is cleared so a later call does nothing.
     */
    final void cancelPendingDownload() {
        try {
            if (downTask != null) {
                downTask.cancel(true);
                downTask = null;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Rebuilds the floating lyric window from scratch: it removes any existing window, then draws
     * it only from Ice Cream Sandwich on, when desk_show is on, appState is not 0 and the player
     * is playing. Lyrics are loaded first if the list is empty.
     */
    final void showDeskLyric() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        }
        hideDeskLyric();
        if (!PrefsHelper.getBooleanPref("desk_show", false)) {
            return;
        }

        if (NCEnglishApp.appState == 0) {
            hideDeskLyric();
            return;
        }
        if (!player.isPlaying()) {
            hideDeskLyric();
            return;
        }
        if (deskLyricShown) {
            return;
        }
        // Loading depends on the record type: type 1 reads a .dat file beside the local file, type
        // 3 uses the record's lrc and local lrc, and other types read a .ely file beside the local
        // file.
        if (lyricLines == null || lyricLines.size() < 1) {

            try {
                RecordBean mRecordBean = player.getCurrentRecord();
                if (mRecordBean.getRecrdType() == 1) {
                    lyricLines = ConfigUtil.loadDatLyrics(mRecordBean.getLocalPath().replace(".eng", ".dat"));
                } else if (mRecordBean.getRecrdType() == 3) {
                    lyricLines = ConfigUtil.loadLyrics(
                            true,
                            mRecordBean.getLrc(),
                            mRecordBean.getLocalLrc());
                } else {
                    lyricLines = ConfigUtil
                            .loadLyrics(false, mRecordBean.getLrc(),
                                    mRecordBean.getLocalPath().replace(".eng", ".ely"));
                    if (lyricLines == null) {
                        File lrcFile = new File(mRecordBean.getLocalPath().replace(".eng", ".ely"));
                        if (lrcFile == null || !lrcFile.exists()) {
                            // When no .ely file exists, a download is started with step 1; the
                            // list stays empty for this call, so the check below returns without
                            // drawing.
                            prepareLyrics(
                                    mRecordBean.getLrc(),
                                    mRecordBean.getLocalPath().replace(".eng",
                                            ".ely"), 1);
                        }
                    }
                }
            } catch (Throwable e) {
            }

        }
        if (lyricLines == null || lyricLines.size() < 1) {
            return;
        }
        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // The window type depends on the API level, switching value from KitKat on.
        int windowType = 2002;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            windowType = 2005;
        }
        deskLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                windowType, 0, PixelFormat.TRANSLUCENT);
        deskLayoutParams.type = windowType;
        // Not-touch-modal plus not-focusable lets touches outside the overlay reach the windows
        // below and keeps key input away from it.
        deskLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        deskLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        deskLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        try {
            String deskPosition = PrefsHelper.getStringPref(
                    "desk_place", "");
            // desk_place is stored as x and y joined by an underscore: "120.5_340" gives x 120 and
            // y 340, with the fraction dropped by the int cast. A short or unparsable value
            // centers the window instead.
            if (CommonUtils.hasMinLength((Object) deskPosition, 3)) {
                String tmp[] = deskPosition.split("\\_");
                float x = Float.parseFloat(tmp[0].trim());
                float y = Float.parseFloat(tmp[1].trim());
                deskLayoutParams.x = (int) x;
                deskLayoutParams.y = (int) y;
            } else {
                deskLayoutParams.gravity = Gravity.CENTER;
            }
        } catch (Throwable e) {
            deskLayoutParams.gravity = Gravity.CENTER;
        }

        deskLyricView = new DeskLyricView(getApplicationContext());
        if (deskLineIndex <= lyricLines.size() - 1) {
            deskLyricView.setLyric(lyricLines.get(deskLineIndex).getEn(),
                    lyricLines.get(deskLineIndex).getZh());
        } else {
            deskLyricView.setLyric(lyricLines.get(0).getEn(), lyricLines
                    .get(0).getZh());
        }

        deskLyricView.setStateChange(new DeskStateListener(this));
        windowManager.addView(deskLyricView, deskLayoutParams);
        deskLyricShown = true;
    }

    /**
     * The flag is cleared before removal so the state reads hidden even if removal throws;
     * removing a view that is not attached throws, and that is swallowed here.
     */
    final void hideDeskLyric() {
        try {
            deskLyricShown = false;
            if (windowManager != null && deskLyricView != null) {
                windowManager.removeView(deskLyricView);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Does nothing when setupMediaSession failed and left the session null; otherwise the update
     * runs on the executor.
     */
    final void updateMediaSessionState() {
        try {
            if (mediaSession != null) {
                executor.execute(new MediaSessionTask(this));
            }
        } catch (Throwable e) {
        }
    }

    /**
     * True only while a scheduled timer exists that has neither been cancelled nor fired.
     */
    private boolean isSleepTimerPending() {
        try {
            return sleepHandler != null &&
                    !sleepHandler.isCancelled() && !sleepHandler.isDone();
        } catch (IllegalStateException ise) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the media session with RemoteControlReceiver as its media-button target; any failure
     * leaves the session null, which updateMediaSessionState then skips.
     */
    public void setupMediaSession() {
        try {
            ComponentName controlReceiver = new ComponentName(getPackageName(), RemoteControlReceiver.class.getName());
            Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            mediaButtonIntent.setComponent(controlReceiver);
            PendingIntent mediaPendingIntent
                    = PendingIntent.getBroadcast(this.getApplicationContext(), 0, mediaButtonIntent, 0);
            mediaSession = new MediaSessionCompat(this, logTag, controlReceiver, mediaPendingIntent);
            mediaSession.setCallback(new MediaSessionCallback(this));
            mediaSession.setFlags(3);
        } catch (Throwable e) {
            mediaSession = null;
        }
    }

    /**
     * Starts a new thread per call rather than using the executor; LyricLoadTask gets the path and
     * step.
     */
    public void loadLyricAsync(final int step, final String loadFilePath) {
        Thread thread = new Thread(new LyricLoadTask(this,loadFilePath,step));
        thread.start();
    }

    /**
     * Returns the index of the lyric line that matches the given playback
     * position, or the last matched index if none matches.
     */
    public synchronized int findLyricIndex(final int paramInt) {
        try {
            int sz = lyricLines.size();
            for (int i = 0; i < sz; ++i) {
                float id1 = lyricLines.get(i).getTime() - 620f;
                float id2;
                if (i + 1 == sz) {
                    id2 = -1;
                } else {
                    id2 = lyricLines.get(i + 1).getTime() - 800f;
                }
                if (paramInt >= id1 && id2 != -1
                        && paramInt < id2 || paramInt > id1 && id2 == -1) {
                    lastLyricIndex = i;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return lastLyricIndex;
    }

    /**
     * Reports whether the position has left the range between lowerBound and upperBound, using
     * margins of 80 below and 160 below the upper end.
     */
    public synchronized boolean isOutOfLyricRange(final int position,
            final int duration) {
        boolean outOfRange = false;
        try {
            if (upperBound == 0) {
                upperBound = duration - 5000;
            }

            // The result is true exactly when position < lowerBound - 80 or position > upperBound
            // - 160. With lowerBound 10000 and upperBound 60000, 9900 and 59850 are out of range,
            // while 9950 and 59800 are not.
            if (position < lowerBound - 80 || position > upperBound - 160) {
                if (position >= upperBound - 160) { // 越过上限的合理范围
                    outOfRange = true;
                } else if (position <= lowerBound - 80) { // 越过下限的合理范围
                    outOfRange = true;
                }
            }
        } catch (Exception e) {
        }
        return outOfRange;
    }

    /**
     * Pauses when playing, otherwise starts; failures are ignored.
     */
    @Override
    public void togglePlayPause() {
        try {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * The refresh runs on the executor and only from Honeycomb on.
     */
    public void refreshNotification() {
        if (CommonUtils.hasApiLevel(Build.VERSION_CODES.HONEYCOMB)) {
            executor.execute(new RefreshNotificationTask(this));
        }
    }

    /**
     * Reads sleep_time in minutes, defaulting to 30. Zero or less cancels a pending timer; a
     * positive value cancels any pending one and schedules a new SleepTimerTask, so with 45 it
     * fires 45 minutes after this call.
     */
    public void toggleSleepTimer() {
        try {
            AppLog.info("toggleSleepSand");
            int sleepTime = PrefsHelper.getIntPref("sleep_time", 30);
            boolean needset = sleepTime > 0;
            if (!needset) {
                // Cancel the sleep timer
                if (isSleepTimerPending()) {
                    isSleepSand = false;
                    // Passing false lets an already-running timer task finish instead of
                    // interrupting it.
                    sleepHandler.cancel(false);
                }
            } else {
                // Reset the timer if there is one
                if (isSleepTimerPending()) {
                    isSleepSand = false;
                    sleepHandler.cancel(false);
                }
                isSleepSand = true;
                sleepHandler = executor.schedule(new SleepTimerTask(this), sleepTime, TimeUnit.MINUTES);
            }
        } catch (IllegalStateException ise) {
        } catch (Throwable t) {
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    	AppLog.debug("AudioManager---"+focusChange);
        TelephonyManager telephonyManager = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        int callState = 0;
        if (telephonyManager != null) {
            callState = telephonyManager.getCallState();
        }
        // Any call state other than idle turns the event into -1, AUDIOFOCUS_LOSS, so during a
        // call playback is paused and never resumed by this method.
        if (callState != 0) {
            focusChange = -1;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN: {
            	AppLog.debug("AudioManager.AUDIOFOCUS_GAIN");
                // Resumes only playback that a transient loss paused, so a GAIN after a permanent
                // loss or after the user paused leaves playback stopped.
                boolean bl = this.pausedByFocusLoss;
                if (bl && this.player != null) {
                    this.player.start();
                    this.pausedByFocusLoss = false;
                }
                return;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
            	AppLog.debug("AudioManager.AUDIOFOCUS_LOSS_TRANSIENT");
                PlaybackController vController = this.player;
                if (vController != null) {
                    boolean bl = this.player.isPlaying();
                    if (bl) {
                        this.player.pause();
                        this.pausedByFocusLoss = true;
                    }
                }
                return;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
            	AppLog.debug("AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                PlaybackController vController = this.player;
                if (vController != null) {
                    boolean bl = this.player.isPlaying();
                    if (bl) {
                        // Only the flag is set here; the volume is not lowered in this method.
                        this.duckingActive = true;
                    }
                }
                return;
            }
            case AudioManager.AUDIOFOCUS_LOSS: {
            	AppLog.debug("paused by audioFocus loss");
                if (this.player != null) {
                    // pausedByFocusLoss is not set, so a later GAIN does not restart playback.
                    this.player.pause();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Every bind receives the same binder instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        AppLog.debug("onBind: Intent %s", (Object) intent.toString());
        return binder;
    }

    /**
     * The order matters: player and helpers exist before the receiver is registered, because
     * broadcasts can arrive as soon as registration completes.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.debug("Server", (Object) "onCreate");
        AppConfig.serviceState = 0;
        serviceHelper = new ServiceHelper(this);
        serviceHelper.setListener(this);
        this.player = new PlaybackController(this);
        mediaButtonReceiver = new MediaButtonReceiver(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);// 获取系统提供的服务
        audioManager = (AudioManager) this
                .getSystemService(Context.AUDIO_SERVICE);
        // 注册感兴趣的广播
        IntentFilter mediaFilter = new IntentFilter();
        // Includes each action the notification buttons broadcast, so notification taps reach
        // mediaButtonReceiver.
        mediaFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
        mediaFilter.addAction("ixtenia.ncenglish.action.PROGRAM_LIST");
        mediaFilter.addAction("ixtenia.ncenglish.action.PLAY");
        mediaFilter.addAction("ixtenia.ncenglish.action.PAUSE");
        mediaFilter.addAction("ixtenia.ncenglish.action.NEXT");
        mediaFilter.addAction("ixtenia.ncenglish.action.STOP");
        mediaFilter.addAction("ixtenia.ncenglish.action.ENTER");
        mediaFilter.addAction("ixtenia.ncenglish.action.PREVIOUS");
        mediaFilter.addAction("ixtenia.ncenglish.action.PLAY_PAUSE");
        mediaFilter.addAction("ixtenia.ncenglish.action.SEEK_POSITION");
        mediaFilter.addAction("ixtenia.ncenglish.action.SLPPER");
        mediaFilter.addAction("ixtenia.ncenglish.action.TRANBR");
        mediaFilter.addAction("ixtenia.ncenglish.action.DESK");
        mediaFilter.addAction("ixtenia.ncenglish.action.HEADSET");
        mediaFilter.addAction("android.intent.action.SCREEN_ON");
        mediaFilter.addAction("android.intent.action.SCREEN_OFF");
        mediaFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
        mediaFilter.addAction("android.intent.action.HEADSET_PLUG");
        registerReceiver(mediaButtonReceiver, mediaFilter);
        this.audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        this.audioManager.abandonAudioFocus(this);

        WifiManager wifiMgr = (WifiManager) this
                .getSystemService(Context.WIFI_SERVICE);
        // Held for the whole service lifetime and released in onDestroy.
        this.wifiLock = wifiMgr.createWifiLock(WifiManager.WIFI_MODE_FULL,
                "wifi_lock");
        this.wifiLock.acquire();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
        .listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        // Starts a sleep timer at creation whenever sleep_time is positive, including the default
        // of 30.
        toggleSleepTimer();
        setupMediaSession();

        // A failure to start LockService is ignored and does not stop creation.
        try {
			  Intent istart = new Intent();
			  istart.setClass(this, LockService.class);
			  istart.setPackage(getPackageName());
			  startService(istart);
        } catch (Exception e) {
		}
    }

    @Override
    public void onDestroy() {
        AppLog.error("onDestroy");
        // Most releases share a single try, so an exception in an early step skips the later
        // ones in it.
        try {
            player.release();
            // Nulled after release; onAudioFocusChange checks for null before using the player.
            this.player = null;
            unregisterReceiver(mediaButtonReceiver);
            handler.sendEmptyMessage(10);
            this.wifiLock.release();
            callbacks.kill();
            if (mediaSession != null) {
                mediaSession.release();
            }
            if (serviceHelper != null) {
                serviceHelper.release();
            }
        } catch (Throwable e) {
        }
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
        .listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Outside the try, so the executor is shut down even when an earlier release fails;
        // shutdownNow also drops queued tasks.
        executor.shutdownNow();
    }

    /**
     * Loads a playlist when the extras carry a non-empty program_list, creating the controller if
     * it is null; a missing program_position reads as 0, and any failure is ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int paramInt1, int paramInt2) {
        if (intent == null) {
            AppLog.warn("onStartCommand: Null intent");
        } else {
            AppLog.debug("onStartCommand, intent: %s", (Object) intent.toString());
            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {

                    List<RecordBean> list = bundle
                            .getParcelableArrayList("program_list");
                    if (list != null && list.size() >= 1) {
                        if (this.player == null) {
                            this.player = new PlaybackController(this);
                        }
                        int i = bundle.getInt("program_position");
                        this.player.setPrograms(list, i);
                    }
                }
            } catch (Throwable e) {
            }
        }
        return super.onStartCommand(intent, paramInt1, paramInt2);
    }

    /**
     * Returns the base result, false, so onRebind is not called when clients bind again.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        AppLog.info("onUnbind");
        return super.onUnbind(intent);
    }

}

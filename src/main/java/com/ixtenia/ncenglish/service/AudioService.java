/*
 * Background service that plays audio through AudioPlayerController and reacts to outside events.
 * Start intents are queued as commands and run one at a time on commandExecutor. Media keys from
 * the session callback and from notification buttons, which go through RemoteControlReceiver, end
 * in handleMediaKey. It listens to PlaybackListeners for progress and track changes and hands
 * state updates to worker tasks. It pauses on focus loss, during calls and when output becomes
 * noisy, and onCreate sets up the session, receivers and player that onDestroy tears down.
 */
package com.ixtenia.ncenglish.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RemoteViews;

import com.umeng.analytics.MobclickAgent;
import com.simple.widget.media.AudioPlayerController;
import com.simple.widget.media.PlayState;
import com.simple.widget.media.SeekDirection;
import com.ixtenia.ncenglish.ArticalDetail;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.LogHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import im.fir.sdk.FIR;

/**
 * 
 * 音频播放服务
 * 
 */
@SuppressLint("NewApi")
public class AudioService extends Service implements
		AudioManager.OnAudioFocusChangeListener, ConnectionListener, ProgressListener,
		TrackChangeListener {

	/**
	 * Log debug标签
	 */
	private static final String TAG = AudioService.class.getSimpleName();

	/**
	 * Unbounded pool for short state tasks, StateBroadcastTask and PlaybackStateTask, so these
	 * never wait behind a command.
	 */
	private final ExecutorService cachedExecutor = Executors
			.newCachedThreadPool();

	/**
	 * Single worker with a queue of three, so commands run in arrival order. When a fourth is
	 * waiting, the oldest queued one is dropped, so a burst of presses keeps only the newest.
	 */
	private final ExecutorService commandExecutor = new ThreadPoolExecutor(1,
			1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(3),
			new ThreadPoolExecutor.DiscardOldestPolicy());

	/**
	 * 音频播放管理器
	 */
	AudioPlayerController player;

	/**
	 * Notification管理器
	 */
	NotificationManager notificationManager;

	/**
	 * 系统音频管理器
	 */
	AudioManager audioManager;

	/**
	 * 媒体event数据分发器
	 */
	private PlaybackListeners eventDispatcher = null;

	final PlaybackStateCompat.Builder audioFocusHelper = new PlaybackStateCompat.Builder()
			.setActions(383L);

	final android.support.v4.media.MediaMetadataCompat.Builder mediaButtonHelper = new android.support.v4.media.MediaMetadataCompat.Builder();

	/**
	 * 标志是否是因为系统音频焦点而暂停播放
	 */
	private volatile boolean pausedByFocusLoss = false;

	/**
	 * 标志音量是否因为音频焦点暂时丢失而被降低
	 */
	private volatile boolean duckedByFocusLoss = false;

	/**
	 * 是否因为音频输出即将变为外放而暂停播放
	 */
	volatile boolean pausedByNoisy = false;

	/**
	 * 媒体Session，用于媒体按键事件监听
	 */
	MediaSessionCompat mediaSession;

	/**
	 * 媒体通知
	 */
	private Notification notification;

	volatile String lastAction = "";

	/**
	 * Builds the ongoing media notification for bean and puts the service in the foreground. Below
	 * SDK 11 nothing is shown, and any failure is only logged.
	 */
	void showNotification(RecordBean bean) {
		try {
			if (CommonUtils.isSdkAtLeast(11)) {
				RemoteViews views = new RemoteViews(getPackageName(),
						R.layout.notification_media);

				RemoteViews bigView = new RemoteViews(getPackageName(),
						R.layout.notification_media_big);

				views.setViewVisibility(R.id.status_bar_icon, View.GONE);
				views.setViewVisibility(R.id.status_bar_album_art, View.VISIBLE);

				ComponentName me = new ComponentName(getPackageName(),
						RemoteControlReceiver.class.getName());
				// One intent object is reused for every button, and each putExtra replaces the key
				// event. Distinct request codes (1 play/pause, 2 next, 4 previous, 3 stop) keep
				// the four PendingIntents separate, because extras do not make intents distinct.
				// With a single request code, FLAG_UPDATE_CURRENT would give every button the last
				// key.
				Intent a = new Intent(Intent.ACTION_MEDIA_BUTTON);
				a.setComponent(me);
				a.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(
						KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
				PendingIntent pi = PendingIntent.getBroadcast(
						getApplicationContext(), 1, a,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

				views.setOnClickPendingIntent(R.id.notification_media_play, pi);
				bigView.setOnClickPendingIntent(R.id.notification_media_play,
						pi);

				a.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(
						KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
				pi = PendingIntent.getBroadcast(getApplicationContext(), 2, a,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				views.setOnClickPendingIntent(R.id.notification_media_next, pi);
				bigView.setOnClickPendingIntent(R.id.notification_media_next,
						pi);

				a.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(
						KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
				// Previous is wired only in the big view.
				pi = PendingIntent.getBroadcast(getApplicationContext(), 4, a,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				bigView.setOnClickPendingIntent(
						R.id.notification_media_previous, pi);

				a.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(
						KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP));
				pi = PendingIntent.getBroadcast(getApplicationContext(), 3, a,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				views.setOnClickPendingIntent(R.id.notification_media_stop, pi);
				bigView.setOnClickPendingIntent(R.id.notification_media_stop, pi);

				// The play icon reflects the play state when the notification is built, so
				// showNotification has to run again for the icon to follow a state change.
				if (AudioPlayerController.getPlayState() == PlayState.PLAYING) {
					views.setImageViewResource(R.id.notification_media_play,
							R.drawable.ic_notification_playing);
					bigView.setImageViewResource(R.id.notification_media_play,
							R.drawable.ic_notification_playing);
				} else {
					views.setImageViewResource(R.id.notification_media_play,
							R.drawable.ic_notification_playing_disabled);
					bigView.setImageViewResource(R.id.notification_media_play,
							R.drawable.ic_notification_playing_disabled);
				}

				views.setTextViewText(R.id.notification_media_track,
						bean.getName());

				bigView.setTextViewText(R.id.notification_media_track,
						bean.getName());

				views.setTextViewText(R.id.notification_media_branding_name,
						"NCE China");

				bigView.setTextViewText(R.id.notification_media_branding_name,
						"NCE China");

				bigView.setTextViewText(R.id.notification_media_album,
						"NCE China");

				// The big view and high priority are set only from SDK 16; older versions get the
				// compact view alone.
				if (CommonUtils.isSdkAtLeast(16)) {
					NotificationCompat.Builder b = new NotificationCompat.Builder(
							this);
					b.setPriority(Notification.PRIORITY_HIGH);
					this.notification = b.build();
					this.notification.bigContentView = bigView;
				} else {
					this.notification = new NotificationCompat.Builder(this)
							.build();
				}
				this.notification.contentView = views;
				this.notification.flags = Notification.FLAG_ONGOING_EVENT;
				this.notification.icon = R.drawable.ic_launcher;
				// Tapping the notification opens the detail screen with this single record at
				// position 0 and the player's position at build time.
				this.notification.contentIntent = PendingIntent
						.getActivity(
								this,
								0,
								new Intent(this, ArticalDetail.class)
										.addFlags(
												Intent.FLAG_ACTIVITY_NEW_TASK)
										.putExtra("fromWhere",
												1)
										.putExtra("currentTime",
												this.player.getCurrentPosition())
										.putExtra(
												"position",
												0).putExtra("data", new java.util.ArrayList<RecordBean>(java.util.Collections.singletonList(bean))),
								PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

				// The foreground id is fixed, so each call replaces the previous notification
				// instead of adding one.
				startForeground(81, this.notification);
			}
		} catch (Exception e) {
			logError(e);
		}
	}

	/**
	 * Hands the action to a StateBroadcastTask on the cached pool, but only while a media session
	 * exists; without one the call does nothing.
	 */
	void broadcastAction(final String action) {
		try {
			if (this.mediaSession != null) {
				this.cachedExecutor.execute(new StateBroadcastTask(this,
						action));
			}
		} catch (Exception e) {
			logError(e);
		}
	}

	/**
	 * Maps a media key code to a player call and returns true when the code is one of those
	 * handled. Unknown codes, or a thrown exception, return false.
	 */
	boolean handleMediaKey(int keyCode) {
		try {
			switch (keyCode) {
			case KeyEvent.KEYCODE_HEADSETHOOK:
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
			case KeyEvent.KEYCODE_MEDIA_PLAY:
			case KeyEvent.KEYCODE_MEDIA_PAUSE:
				// Play, pause, play-pause and headset hook all toggle on the current state, so a
				// plain play key can still pause.
				if (AudioPlayerController.getPlayState() == PlayState.PLAYING) {
					this.player.pause();
				} else {
					this.player.restartPlayback();
				}
				return true;
			case KeyEvent.KEYCODE_MEDIA_REWIND:
				this.player
						.seek(SeekDirection.BACKWARD);
				return true;
			case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
				this.player
						.seek(SeekDirection.FORWARD);
				return true;
			// Next and previous map to onSingleLoopFinished and onPlaybackStart, the same calls
			// used by CONTROL_NEXT and CONTROL_PREVIOUS.
			case KeyEvent.KEYCODE_MEDIA_NEXT:
				this.player.onSingleLoopFinished();
				return true;
			case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
				this.player.onPlaybackStart();
				return true;
			case KeyEvent.KEYCODE_MEDIA_STOP:
				// Stop releases the player rather than pausing, and the notification is left in
				// place.
				this.player.releasePlayer();
				return true;
			}
		} catch (Exception e) {
			logError(e);
		}
		return false;
	}

	/**
	 * 播放状态变化监听
	 */
	@Override
	public void onTrackChanged() {
		// On SDK 11 and up, the play state is read now and handed to a PlaybackStateTask, so the
		// task sees the state at the moment of the change.
		if (CommonUtils.isSdkAtLeast(11)) {
			try {
				final PlayState playing = AudioPlayerController.getPlayState();
				this.cachedExecutor.execute(new PlaybackStateTask(this,
						playing));
			} catch (Exception e) {
				logError(e);
			}
		}

	}

	/**
	 * Prints the exception and reports it to FIR and MobclickAgent. A failure while reporting is
	 * swallowed, so logError never throws to its caller.
	 */
	public void logError(Exception e) {
		try {
			e.printStackTrace();
			FIR.sendCrashManually(e);
			MobclickAgent.reportError(this, e.getMessage());
		} catch (Exception e2) {

		}
	}

	/**
	 * 媒体进度变化监听
	 */
	@Override
	public void onProgressChanged(boolean playing, int progress, int bufferSize) {
		try {
			// Every progress update triggers a metachanged broadcast, so this runs as often as the
			// player reports progress.
			broadcastAction("com.ixtenia.ncenglish.metachanged");
		} catch (Exception e) {
			logError(e);
		}
	}

	/**
	 * 音频焦点变化监听
	 */
	@Override
	public void onAudioFocusChange(int focusChange) {
		try {
			// Any call state other than idle (0) forces the change to -1, which is
			// AUDIOFOCUS_LOSS, so a ringing or active call pauses playback whatever focus event
			// arrived. A missing telephony service counts as idle.
			TelephonyManager tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			int call = tel != null ? tel.getCallState() : 0;
			if (call != 0) {
				focusChange = -1;
			}
			switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
				// Resumes only when a transient loss paused us. Otherwise the volume is raised
				// only when an earlier duck lowered it.
				if (this.pausedByFocusLoss) {
					this.player.restartPlayback();
					this.pausedByFocusLoss = false;
				} else if (this.duckedByFocusLoss) {
					LogHelper.log(TAG, "increasing volume");
					this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
							AudioManager.ADJUST_RAISE, 0);
					this.duckedByFocusLoss = false;
				}
				break;
			// Lowers the music stream one step, and only while playing. The flag is recorded so
			// the next gain raises the volume again, and pausedByNoisy is cleared.
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				if (AudioPlayerController.getPlayState() == PlayState.PLAYING) {
					LogHelper.log(TAG, "lowering volume");
					this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
							AudioManager.ADJUST_LOWER, 0);
					this.duckedByFocusLoss = true;
					this.pausedByNoisy = false;
				}
				break;
			// Only a pause made here is flagged, so a later gain never resumes playback that the
			// user had stopped.
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				if (AudioPlayerController.getPlayState() == PlayState.PLAYING) {
					LogHelper.log(TAG, "Paused by audio-focus loss transient.");
					this.player.pause();
					this.pausedByFocusLoss = true;

				}
				break;
			// A permanent loss pauses without setting pausedByFocusLoss, so a later gain does not
			// resume playback.
			case AudioManager.AUDIOFOCUS_LOSS:
				LogHelper.log(TAG, "paused by audioFocus loss");
				this.player.pause();
				break;
			default:
				break;

			}
		} catch (Exception e) {
			logError(e);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is refused; the service is driven only through start intents.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			this.eventDispatcher = PlaybackListeners.getInstance();
			this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			try {
				// The session is created only when isTargetDeviceModel accepts the device.
				// Elsewhere, or if creation fails, mediaSession stays null, which also makes
				// broadcastAction do nothing.
				if (CommonUtils.isTargetDeviceModel()) {
					ComponentName me = new ComponentName(getPackageName(),
							RemoteControlReceiver.class.getName());
					Intent buttonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
					buttonIntent.setComponent(me);
					PendingIntent pi = PendingIntent.getBroadcast(
							getApplicationContext(), 0, buttonIntent, PendingIntent.FLAG_IMMUTABLE);
					this.mediaSession = new MediaSessionCompat(
							this, TAG, me, pi);
					this.mediaSession.setCallback(new MediaButtonCallback(this));
					this.mediaSession
							.setFlags(3);
				} else {
					this.mediaSession = null;
				}
			} catch (Exception e) {
				this.mediaSession = null;
				logError(e);
			}
			// The noisy and headset-plug receivers stay registered until onDestroy.
			registerReceiver(this.noisyReceiver, new IntentFilter(
					AudioManager.ACTION_AUDIO_BECOMING_NOISY));

			registerReceiver(this.headsetReceiver, new IntentFilter(
					Intent.ACTION_HEADSET_PLUG));

			// The static play state is reset to STOPPED before the player is made, clearing
			// whatever state an earlier instance left behind.
			AudioPlayerController.setPlayState(PlayState.STOPPED);
			this.player = new AudioPlayerController();
			// The service registers for connection, progress and track events, and onDestroy
			// removes the same three.
			this.eventDispatcher.addConnectionListener(this);
			this.eventDispatcher.addProgressListener(this);
			this.eventDispatcher.addTrackListener(this);
		} catch (Exception e) {
			logError(e);
		}
	}

	@Override
	public void onDestroy() {
		try {
			// The player is released and reset before the listeners are removed, and the static
			// state is then forced back to STOPPED.
			this.player.releasePlayer();
			this.player.onReset();
			this.eventDispatcher.removeConnectionListener(this);
			this.eventDispatcher.removeProgressListener(this);
			this.eventDispatcher.removeTrackListener(this);
			AudioPlayerController.setPlayState(PlayState.STOPPED);

			// Unregistering has its own catch, so a failure here does not skip releasing the
			// session or shutting down the executor.
			try {
				unregisterReceiver(this.noisyReceiver);
				unregisterReceiver(this.headsetReceiver);
			} catch (Exception e) {
			}
			if (this.mediaSession != null) {
				this.mediaSession.release();
			}
			// shutdown lets a running or queued command finish but refuses new ones.
			this.commandExecutor.shutdown();
		} catch (Exception e) {
			logError(e);
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			// Intents without an action are ignored, including the null intent that a sticky
			// restart can deliver.
			if (intent != null && intent.getAction() != null) {
				this.commandExecutor
						.execute(new ControlCommandTask(this, intent));
			}
		} catch (Exception e) {
			logError(e);
		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	/**
	 * Both receivers are created with the instance, before onCreate registers them.
	 */
	private final BroadcastReceiver noisyReceiver = new NoisyReceiver(this);

	private final BroadcastReceiver headsetReceiver = new HeadsetReceiver(this);

}

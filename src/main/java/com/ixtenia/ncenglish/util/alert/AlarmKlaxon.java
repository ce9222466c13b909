package com.ixtenia.ncenglish.util.alert;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixtenia.ncenglish.R;

import java.io.IOException;

public class AlarmKlaxon extends Service
{
	// 超过45秒没关提醒，直接关了
	private static final long ALARM_TIMEOUT = 45L;
	/**
	 * This means wait 500 ms, vibrate 500 ms; with repeat index 0 the pattern loops until
	 * cancel().
	 */
	private static final long[] VIBRATE_PATTERN = new long[]{500, 500};
	private static final int KILLER = 1;
	/**
	 * Sent when the alarm stops playing.
	 */
	public static final String ALARM_DONE_ACTION = "com.ixtenia.ncenglish.ALARM_DONE";
	/**
	 * Sent to let the current alert know that the alarm has been replaced
	 * by a new one.
	 */
	public static final String ALARM_KILLED = "com.ixtenia.ncenglish.alarm_killed";
	public static final int MILLISECONDS_PER_MINUTE = 60 * 1000;

	/**
	 * 设置内置铃声为数据源
	 */
	private void playRawResource(Resources res, MediaPlayer mp, int resid) throws IOException
	{
		AssetFileDescriptor afd = res.openRawResourceFd(resid);
		// A null descriptor leaves no data source, so prepare fails and the caller's catch handles
		// it.
		if (afd != null)
		{
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
		}
	}

	/**
	 * 开启提醒
	 */
	private void startAlarmSound(MediaPlayer mp) throws IOException
	{
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
		// At zero alarm volume the player is never prepared or started; vibration in play() still
		// runs.
		if (streamVolume != 0)
		{
			mp.setAudioStreamType(AudioManager.STREAM_ALARM);
			mp.setLooping(true);
			mp.prepare();
			mp.start();
		}
	}

	int mCallState;
	private AudioManager mAudioManager = null;
	private TelephonyManager mTelephonyManager;

	private PhoneStateListener mPhoneStateListener = new CallStateListener(this);

	private OnAudioFocusChangeListener mAudioFocusListener = new AudioFocusListener(this);

	// 是否活着
	boolean alive = true;

	Handler mHandler = new TimeoutHandler(this);

	private long mStartTime;

	// Alarm currently playing
	Alarm mCurrentAlarm;

	void broadcastAlarmKilled(Alarm alarm)
	{
		// Elapsed minutes are rounded to the nearest minute, e.g. 40 s is 0.67, which becomes 1.
		int timeout = (int) Math.round((System.currentTimeMillis() - mStartTime) / (double) MILLISECONDS_PER_MINUTE);

		Intent alarmKilled = new Intent(ALARM_KILLED);
		alarmKilled.putExtra("intent.extra.alarm", alarm);
		alarmKilled.putExtra("alarm_killed_timeout", timeout);
		sendBroadcast(alarmKilled);
	}

	private void removeTimeout()
	{
		mHandler.removeMessages(KILLER);
	}

	final void play(Alarm alarm)
	{
		// 获得焦点先
		mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

		// stop() checks to see if we are already playing.
		stop();

		Log.v("nceappdev", "AlarmKlaxon.play() " + alarm.id + " alert " + alarm.ringtone);

		if (!alarm.silent)
		{
			Uri alertNoise = alarm.ringtone;
			// Fall back on the default alarm if the database does not have an
			// alarm stored.
			if (alertNoise == null)
			{
				alertNoise = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
				Log.v("nceappdev", "Using default alarm: " + alertNoise.toString());
			}

			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
			// Check if we are in a call. If we are, use the in-call alarm
			// resource at a low volume to not disrupt the call.
			try
			{
				// During a call, the bundled tone at 1/8 volume replaces the chosen sound.
				if (mTelephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE)
				{
					Log.v("nceappdev", "Using the in-call alarm");

					mediaPlayer.setVolume(1.0f / 8, 1.0f / 8);
					playRawResource(getResources(), mediaPlayer, R.raw.life_in_heaven);
				} else
				{
					mediaPlayer.setDataSource(this, alertNoise);
				}

				startAlarmSound(mediaPlayer);
			} catch (Exception ex)
			{
				Log.v("nceappdev", "Using the fallback ringtone");
				// Retry with the bundled ringtone.
				try
				{
					// reset() returns the player to idle so a new data source can follow a partly
					// failed setup.
					mediaPlayer.reset();
					playRawResource(getResources(), mediaPlayer, R.raw.life_in_heaven);
					startAlarmSound(mediaPlayer);
				} catch (Exception ex2)
				{
					// we were unable to play the fallback ringtone.
					// Don't crash the app, just continue silently.
					Log.v("nceappdev", "Failed to play fallback ringtone" + ex2);
				}
			}
		}

		if (alarm.vibrate)
		{
			vibrator.vibrate(VIBRATE_PATTERN, 0);
		} else
		{
			vibrator.cancel();
		}

		// stop() has already removed any pending KILLER message, so only one timeout is pending at
		// a time.
		scheduleTimeout(alarm);
		playing = true;
		// Set after playback starts; broadcastAlarmKilled measures elapsed time from here.
		mStartTime = System.currentTimeMillis();
	}

	private void scheduleTimeout(Alarm alarm)
	{
		Message msg = mHandler.obtainMessage(KILLER, alarm);
		// 45 seconds becomes 45000 ms.
		mHandler.sendMessageDelayed(msg, ALARM_TIMEOUT * 1000);
	}

	private Vibrator vibrator;
	boolean playing = false;

	// Media player and vibrator
	MediaPlayer mediaPlayer;

	public void stop()
	{
		Log.v("nceappdev", "AlarmKlaxon.stop()");

		// The ALARM_DONE broadcast and player release run only while playing, so repeated calls
		// are harmless. The pending timeout is removed every time.
		if (playing)
		{
			playing = false;

			sendBroadcast(new Intent(ALARM_DONE_ACTION));

			if (mediaPlayer != null)
			{
				mediaPlayer.stop();
				mediaPlayer.release();
				// Nulled so a later stop() does not release the same player twice.
				mediaPlayer = null;
			}

			vibrator.cancel();
		}
		removeTimeout();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// 初始化音频管理器
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		// Held for the service's whole life; onDestroy releases it.
		WakeLockHelper.acquire(this);
	}

	@Override
	public void onDestroy()
	{
		stop();

		// Stop listening for incoming calls.
		mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);

		WakeLockHelper.release();

		mAudioManager.abandonAudioFocus(mAudioFocusListener);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{

		// With START_STICKY, the system may restart the service with a null intent; nothing is
		// played then.
		if (intent == null)
		{
			stopSelf();
			return START_NOT_STICKY;
		}

		final Alarm alarm = intent.getParcelableExtra("intent.extra.alarm");
		if (alarm == null)
		{
			Log.v("nceappdev", "AlarmKlaxon failed to parse the alarm from the intent");
			stopSelf();
			return START_NOT_STICKY;
		}

		// The alarm being replaced is announced as killed before the new one starts.
		if (mCurrentAlarm != null)
		{
			broadcastAlarmKilled(mCurrentAlarm);
		}
		play(alarm);
		mCurrentAlarm = alarm;
		// Record the initial call state here so that the new alarm has the
		// newest state.
		mCallState = mTelephonyManager.getCallState();

		return START_STICKY;
	}

}

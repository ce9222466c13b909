/*
 * Activity shown over the lock screen when a study reminder fires; the user can snooze or dismiss
 * it with the buttons or with hardware keys. onCreate takes the alarm from the intent, reloads it
 * by id, reads the volume-key preference, sets the window flags, builds the buttons and registers
 * a receiver for killed, snooze and dismiss broadcasts, which onDestroy unregisters. snooze()
 * saves a snooze time, posts a notification under the alarm id and then calls dismissAlarm(true).
 * Both dismiss paths stop the alert services and finish. onResume disables snooze when the alarm
 * no longer exists, and snooze() then dismisses instead.
 */
package com.ixtenia.ncenglish.util.alert;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;

import java.util.Calendar;

/**
 * Full screen alarm alert, shown over the lock screen.
 */
public class AlarmAlertFullScreen extends Activity
{
	/**
	 * Set in onCreate and replaced by onNewIntent; every other method reads its id or content.
	 */
	protected Alarm alarm;

	/**
	 * Parsed from the "volume_button_setting" preference: 1 snoozes, 2 dismisses, and any other
	 * value does nothing.
	 */
	private int volumeButtonSetting;

	/**
	 * Registered at the end of onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver alertReceiver = new AlertActionReceiver(this);

	private void updateLabel()
	{
		String correctWord = alarm.content;
		TextView labelView = (TextView) findViewById(R.id.alert_text);
		if (CommonUtils.isNotEmpty(correctWord))
		{
			labelView.setText(correctWord);
		} else
		{
			// Falls back to a fixed reminder label when the alarm has no content.
			labelView.setText("学习提醒");
		}
	}

	void dismissAlarm(boolean snoozeClicked)
	{
		// Only a plain dismiss cancels the notification, because the snooze path has just posted
		// its own notification under the same alarm id.
		if (!snoozeClicked)
		{
			try
			{
				getNotificationManager().cancel(alarm.id);
			} catch (Exception e)
			{

			} finally
			{
				try
				{
					stopService(new Intent("com.ixtenia.ncenglish.ALARM_ALERT").setPackage(getPackageName()));
					stopService(new Intent(this, AlarmKlaxon.class).setPackage(getPackageName()));
					finish();
				} catch (Exception e)
				{

				}
			}
		} else
		{
			try
			{
				stopService(new Intent("com.ixtenia.ncenglish.ALARM_ALERT").setPackage(getPackageName()));
				stopService(new Intent(this, AlarmKlaxon.class).setPackage(getPackageName()));
				finish();
			} catch (Exception e)
			{

			}
		}
	}

	/**
	 * 初始化按钮 Set all the buttons and handlers
	 */
	private void initButtons()
	{
		try
		{
			LayoutInflater inflater = LayoutInflater.from(AlarmAlertFullScreen.this);
			View v = inflater.inflate(R.layout.alarm_alert, null);
			setContentView(v);
			Button snooze = (Button) findViewById(R.id.snooze);
			DayNightTheme.applyBackgroundStyle6(snooze);
			snooze.requestFocus();
			snooze.setOnClickListener(new SnoozeClickListener(AlarmAlertFullScreen.this));

			Button dismiss = (Button) findViewById(R.id.dismiss);
			// Styles the dismiss button with theme colour 5.
			DayNightTheme.applyStateBackground(dismiss, DayNightTheme.themeColors[5], false);
			dismiss.setOnClickListener(new DismissClickListener(AlarmAlertFullScreen.this));

			updateLabel();

		} catch (Exception e)
		{

		}
	}

	/**
	 * 贪睡功能
	 */
	final void snooze()
	{
		Button snoozeButton = (Button) findViewById(R.id.snooze);
		// onResume disables snooze once the alarm has been deleted, so snoozing then turns into a
		// dismiss.
		if (!snoozeButton.isEnabled())
		{
			dismissAlarm(false);
			return;
		}

		final String snooze = PreferenceManager.getDefaultSharedPreferences(this)//
				.getString("snooze_duration", "5");//5分钟贪睡

		int snoozeMinutes = Integer.parseInt(snooze);

		// For example, the default "5" gives now + 5 × 60,000 = now + 300,000 ms.
		final long snoozeTime = System.currentTimeMillis() + snoozeMinutes * AlarmKlaxon.MILLISECONDS_PER_MINUTE;
		AlarmLoader.setSnoozeTime(this, alarm.id, snoozeTime);

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(snoozeTime);

		final String label = getString(R.string.alarm_notify_snooze_label, alarm.describe(this));
		Intent cancelSnooze = new Intent(this, AlarmReceiver.class);
		cancelSnooze.setPackage(getPackageName());
		cancelSnooze.setAction("com.ixtenia.ncenglish.cancel_snooze");
		cancelSnooze.putExtra("alarm_id", alarm.id);
		// Using the alarm id as request code keeps one PendingIntent for each alarm.
		PendingIntent broadcast = PendingIntent.getBroadcast(this, alarm.id, cancelSnooze, PendingIntent.FLAG_IMMUTABLE);

		NotificationManager nm = getNotificationManager();
		@SuppressWarnings("deprecation")
		Notification n = new Notification(R.drawable.stat_notify_alarm, label, 0);
		n.setLatestEventInfo(this, label, getString(R.string.alarm_notify_snooze_text, AlarmLoader.formatTime(this, cal)),
				broadcast);
		// Ongoing keeps the snooze notice in place; auto-cancel clears it when tapped, which sends
		// the cancel-snooze broadcast.
		n.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
		nm.notify(alarm.id, n);

		String displayTime = getString(R.string.alarm_alert_snooze_set, snoozeMinutes);
		Log.v("AlarmAlertFullScreen", new StringBuilder().append(" AlarmAlertFullScreen").append(displayTime).toString());
		Toast.makeText(this, displayTime, Toast.LENGTH_LONG).show();

		// true leaves the snooze notification in place.
		dismissAlarm(true);
	}

	private NotificationManager getNotificationManager()
	{
		return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent ev)
	{
		boolean consumed = false;
		// True when the key is released, so each press acts once.
		boolean isDown = (ev.getAction() == KeyEvent.ACTION_UP);
		int keycode = ev.getKeyCode();
		switch (keycode)
		{
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_CAMERA:
		case KeyEvent.KEYCODE_FOCUS:
			// These keys are always consumed, even when the setting does nothing, so they never
			// reach the system.
			consumed = true;
			if (isDown)
			{
				switch (volumeButtonSetting)
				{
				case 1:
					snooze();
					break;
				case 2:
					dismissAlarm(false);
					break;
				default:
					break;
				}
			}
			break;
		default:
			consumed = super.dispatchKeyEvent(ev);
			break;
		}
		return consumed;
	}

	@Override
	public void onBackPressed()
	{
		// Back does nothing; the alarm ends only through snooze, dismiss or a broadcast.
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		try
		{
			alarm = (Alarm) getIntent().getParcelableExtra("intent.extra.alarm");
			// The alarm is reloaded from the content resolver by id; the parceled copy is kept
			// when the alarm has been deleted. Any failure in this block skips the rest of the
			// setup and closes the screen.
			Alarm loaded = AlarmLoader.getAlarm(getContentResolver(), alarm.id);
			// If the alarm was deleted, the copy taken from the intent is kept.
			if (loaded != null)
			{
				alarm = loaded;
			}

			// The default "2" makes the volume keys dismiss.
			final String snooze = PreferenceManager.getDefaultSharedPreferences(this).getString("volume_button_setting", "2");
			volumeButtonSetting = Integer.parseInt(snooze);

			// Must come before setContentView, which initButtons calls below.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

			// When "screen_off" is true, the screen is not turned on or kept on.
			if (!getIntent().getBooleanExtra("screen_off", false))
			{
				window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
			}

			initButtons();

			IntentFilter filter = new IntentFilter(AlarmKlaxon.ALARM_KILLED);
			filter.addAction("com.ixtenia.ncenglish.ALARM_SNOOZE");
			filter.addAction("com.ixtenia.ncenglish.ALARM_DISMISS");
			registerReceiver(alertReceiver, filter);
		} catch (Exception e)
		{
			// Any failure during setup closes the screen.
			finish();
		}

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Log.v("AlarmAlertFullScreen", "AlarmAlert.onDestroy()");
		try
		{
			// Throws IllegalArgumentException if onCreate failed before registering, which is
			// ignored.
			unregisterReceiver(alertReceiver);
		} catch (IllegalArgumentException e)
		{

		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);

		Log.v("AlarmAlertFullScreen", "AlarmAlert.OnNewIntent()");

		// Unlike onCreate, the new alarm is used as delivered, without reloading it from the
		// content resolver.
		alarm = (Alarm) intent.getParcelableExtra("intent.extra.alarm");
		updateLabel();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		final Alarm newAlarm = AlarmLoader.getAlarm(getContentResolver(), alarm.id);
		if (newAlarm == null)
		{
			Button snoozeButton = (Button) findViewById(R.id.snooze);
			snoozeButton.setEnabled(false);
		}
	}
}

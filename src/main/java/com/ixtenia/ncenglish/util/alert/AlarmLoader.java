package com.ixtenia.ncenglish.util.alert;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateFormat;

import com.ixtenia.ncenglish.NCEnglishApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The reminder store (a JSON list in the app's preferences) and its scheduling: after every change
 * the earliest coming alert is set in AlarmManager, to be delivered to AlarmReceiver.
 */
public class AlarmLoader {
	static final String ALARM_ALERT = "com.ixtenia.ncenglish.ALARM_ALERT";

	private static SharedPreferences prefs() {
		return NCEnglishApp.getInstance().getSharedPreferences("alarms", 0);
	}

	public static List<Alarm> load(ContentResolver resolver) {
		List<Alarm> alarms = new ArrayList<Alarm>();
		try {
			JSONArray array = new JSONArray(prefs().getString("list", "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Alarm a = new Alarm();
				a.id = o.getInt("id");
				a.enabled = o.getBoolean("enabled");
				a.times = o.getString("times");
				a.repeat = new RepeatRule(o.getInt("repeat"));
				a.vibrate = o.getBoolean("vibrate");
				a.content = o.optString("content", null);
				a.ringtone = o.has("ringtone") ? Uri.parse(o.getString("ringtone")) : null;
				a.snoozeTime = o.getLong("snooze");
				a.silent = o.optBoolean("silent");
				alarms.add(a);
			}
		} catch (JSONException e) {
		}
		return alarms;
	}

	private static void save(Context context, List<Alarm> alarms) {
		JSONArray array = new JSONArray();
		try {
			for (Alarm a : alarms) {
				array.put(new JSONObject().put("id", a.id).put("enabled", a.enabled).put("times", a.times)
						.put("repeat", a.repeat.days).put("vibrate", a.vibrate).put("content", a.content)
						.put("ringtone", a.ringtone == null ? null : a.ringtone.toString()).put("snooze", a.snoozeTime)
						.put("silent", a.silent));
			}
		} catch (JSONException e) {
		}
		prefs().edit().putString("list", array.toString()).commit();
		setNextAlert(context);
	}

	private static int indexOf(List<Alarm> alarms, int id) {
		for (int i = 0; i < alarms.size(); i++) {
			if (alarms.get(i).id == id) {
				return i;
			}
		}
		return -1;
	}

	/** The alarm with this id, or null. */
	public static Alarm getAlarm(ContentResolver resolver, int id) {
		List<Alarm> alarms = load(resolver);
		int i = indexOf(alarms, id);
		return i < 0 ? null : alarms.get(i);
	}

	/** Stores a new alarm under a fresh id; returns the number of rows added. */
	public static long addAlarm(Context context, Alarm alarm) {
		List<Alarm> alarms = load(null);
		alarm.id = 1;
		for (Alarm a : alarms) {
			alarm.id = Math.max(alarm.id, a.id + 1);
		}
		alarms.add(alarm);
		save(context, alarms);
		return 1;
	}

	/** Replaces the stored alarm of the same id; returns the number of rows changed. */
	public static int updateAlarm(Context context, Alarm alarm) {
		List<Alarm> alarms = load(null);
		int i = indexOf(alarms, alarm.id);
		if (i < 0) {
			return 0;
		}
		alarms.set(i, alarm);
		save(context, alarms);
		return 1;
	}

	public static void removeAlarm(Context context, int id) {
		List<Alarm> alarms = load(null);
		int i = indexOf(alarms, id);
		if (i >= 0) {
			alarms.remove(i);
			save(context, alarms);
		}
	}

	public static void setEnabled(Context context, int id, boolean enabled) {
		Alarm alarm = getAlarm(null, id);
		if (alarm != null) {
			alarm.enabled = enabled;
			alarm.snoozeTime = 0;
			updateAlarm(context, alarm);
		}
	}

	/** Rings the alarm again at the given time (0 cancels a snooze). */
	public static void setSnoozeTime(Context context, int id, long time) {
		Alarm alarm = getAlarm(null, id);
		if (alarm != null) {
			alarm.snoozeTime = time;
			updateAlarm(context, alarm);
		}
	}

	public static String formatTime(Context context, Calendar c) {
		return DateFormat.getTimeFormat(context).format(c.getTime());
	}

	/** When the alarm rings next after now (its snooze or one of its times), 0 if never. */
	static long nextTime(Alarm alarm, long now) {
		long next = alarm.snoozeTime > now ? alarm.snoozeTime : 0;
		for (String time : alarm.enabled ? alarm.times.split("\\|") : new String[0]) {
			if (!time.trim().matches("\\d{1,2}:\\d{2}")) {
				continue;
			}
			String[] hm = time.trim().split(":");
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(now);
			c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
			c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			while (c.getTimeInMillis() <= now || !alarm.repeat.matches(c)) {
				c.add(Calendar.DAY_OF_YEAR, 1);
			}
			if (next == 0 || c.getTimeInMillis() < next) {
				next = c.getTimeInMillis();
			}
		}
		return next;
	}

	/** A rung alarm drops its snooze; a one-time alarm that was not snoozed is switched off. */
	static void onAlarmRung(Context context, Alarm alarm) {
		if (alarm.snoozeTime != 0) {
			alarm.snoozeTime = 0;
		} else if (!alarm.repeat.isCustom()) {
			alarm.enabled = false;
		}
		updateAlarm(context, alarm);
	}

	/** Sets the earliest coming alert of all alarms in AlarmManager, or cancels it when none. */
	static void setNextAlert(Context context) {
		long now = System.currentTimeMillis();
		long best = 0;
		Intent intent = new Intent(ALARM_ALERT).setClass(context, AlarmReceiver.class);
		for (Alarm a : load(null)) {
			long t = nextTime(a, now);
			if (t != 0 && (best == 0 || t < best)) {
				best = t;
				intent.putExtra("alarm_id", a.id);
			}
		}
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		if (best == 0) {
			am.cancel(pi);
		} else {
			am.set(AlarmManager.RTC_WAKEUP, best, pi);
		}
	}
}

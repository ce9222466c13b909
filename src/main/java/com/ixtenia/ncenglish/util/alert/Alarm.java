package com.ixtenia.ncenglish.util.alert;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A study reminder: one or more times of day ("|08:00|21:30|"), weekdays, text and ringtone. */
public class Alarm implements Parcelable {
	public int id = -1;
	public boolean enabled = true;
	public String times = "";
	public RepeatRule repeat = new RepeatRule(0);
	public boolean vibrate = true;
	public String content = "";
	public Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
	public boolean silent;
	/** When a snoozed alert rings again, 0 when not snoozed. */
	long snoozeTime;

	public static final Parcelable.Creator<Alarm> CREATOR = new AlarmCreator();

	public Alarm() {
	}

	Alarm(Parcel p) {
		id = p.readInt();
		enabled = p.readInt() == 1;
		times = p.readString();
		repeat = new RepeatRule(p.readInt());
		vibrate = p.readInt() == 1;
		content = p.readString();
		String uri = p.readString();
		ringtone = uri == null ? null : Uri.parse(uri);
		silent = p.readInt() == 1;
		snoozeTime = p.readLong();
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeInt(id);
		p.writeInt(enabled ? 1 : 0);
		p.writeString(times);
		p.writeInt(repeat.days);
		p.writeInt(vibrate ? 1 : 0);
		p.writeString(content);
		p.writeString(ringtone == null ? null : ringtone.toString());
		p.writeInt(silent ? 1 : 0);
		p.writeLong(snoozeTime);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/** The reminder text, or the default label when it has none. */
	public String describe(Context context) {
		return content != null && content.length() > 0 ? content : "学习提醒";
	}
}

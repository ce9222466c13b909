package com.ixtenia.ncenglish.util.alert;

import android.content.Context;

import com.ixtenia.ncenglish.R;

import java.util.Calendar;

/**
 * Weekdays an alarm repeats on, one bit per day from Monday (day 0) to Sunday (day 6). No day set
 * means the alarm rings once.
 */
public class RepeatRule {
	int days;

	public RepeatRule(int days) {
		this.days = days;
	}

	public void setDay(int day, boolean set) {
		days = set ? days | (1 << day) : days & ~(1 << day);
	}

	public boolean[] getDays() {
		boolean[] result = new boolean[7];
		for (int i = 0; i < 7; i++) {
			result[i] = (days & (1 << i)) != 0;
		}
		return result;
	}

	/** Whether any weekday is chosen. */
	public boolean isCustom() {
		return days != 0;
	}

	/** Whether the alarm rings on the day of this calendar (always, for a one-time alarm). */
	boolean matches(Calendar c) {
		return days == 0 || (days & (1 << ((c.get(Calendar.DAY_OF_WEEK) + 5) % 7))) != 0;
	}

	/** The chosen weekdays, or the "once" option when showOnce is set and no day is chosen. */
	public String describe(Context context, boolean showOnce) {
		String[] names = context.getResources().getStringArray(R.array.arr_week_options);
		if (days == 0) {
			return showOnce ? names[0] : "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 7; i++) {
			if ((days & (1 << i)) != 0) {
				sb.append(sb.length() == 0 ? "" : " ").append(names[i + 1]);
			}
		}
		return sb.toString();
	}
}

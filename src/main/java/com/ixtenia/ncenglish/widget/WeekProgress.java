/*
 * Shows a seven-day week strip from a layout and marks today. Today's label gets the theme color
 * and its indicator image is tinted and shown. The other labels get a grey that depends on the day
 * or night theme, and their indicators are hidden. Views are found by the names week_1 to week_7
 * and week_current_1 to week_current_7.
 */
package com.ixtenia.ncenglish.widget;

import com.ixtenia.ncenglish.R;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.util.DayNightTheme;

import java.util.Calendar;

public class WeekProgress extends LinearLayout {

	public WeekProgress(Context context) {
		super(context);
		init();
	}

	public WeekProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@SuppressLint("NewApi")
	public WeekProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public WeekProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public void init() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.tools_phonetic_exam, this, true);
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so it matches the
		// numbered view names directly.
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		setTextColor(today);
		setCurrentDay(today);
	}

	public void setCurrentDay(int currentDay) {
		for (int day = 1; day <= 7; day++) {
			// Each of week_current_1 to week_current_7 must exist in the inflated layout, because
			// the view found here is used straight away.
			int id = getResources().getIdentifier("week_current_" + day, "id", NCEnglishApp.getInstance().getPackageName());
			ImageView iv = (ImageView) findViewById(id);
			if (currentDay == day) {
				// Turns a #RRGGBB color into #bcRRGGBB, which adds an alpha byte of 0xbc, about
				// 74% opaque.
				DayNightTheme.tintImage(iv, DayNightTheme.getThemeColor().replace("#", "#bc"));
				iv.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the space, so the other indicators do not shift.
				iv.setVisibility(View.INVISIBLE);
			}
		}
	}

	public void setTextColor(int currentDay) {
		int theme = BaseActivity.getThemeMode();
		for (int i = 1; i <= 7; i++) {
			// The week_1 to week_7 labels must exist in the layout, because each one found is used
			// straight away.
			int id = getResources().getIdentifier("week_" + i, "id", NCEnglishApp.getInstance().getPackageName());
			TextView tv = (TextView) findViewById(id);
			if (currentDay == i) {
				tv.setTextColor(BaseActivity.getThemeColor(getContext(), 1));
			} else {
				// theme mode 2 is the night theme
				tv.setTextColor(theme == 2 ? Color.parseColor("#454545")
						: Color.parseColor("#cccccc"));
			}
		}
	}

}

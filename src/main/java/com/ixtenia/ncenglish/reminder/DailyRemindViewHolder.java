package com.ixtenia.ncenglish.reminder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one reminder row and is stored as that row's tag.
 */
class DailyRemindViewHolder {
	final DailyRemindAdapter adapter;
	TextView timeText, remarkText;
	ImageView switchIcon, icon0a, icon0b, icon1, icon2, icon3, icon4a, icon4b, icon5, icon6, icon7;
	LinearLayout weekRow;
	TextView weekLabel0, weekLabel1, weekLabel2, weekLabel3, weekLabel4, weekLabel5, weekLabel6, weekLabel7;

	DailyRemindViewHolder(DailyRemindAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * List adapter for the reminder times held by the DailyRemindAddTime activity, with one row per
 * entry of its times list and zero rows while the list is null. Rows are inflated once and reused
 * through a TimeViewHolder stored as the view's tag. The activity's bindItem fills each row's
 * content.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class TimeListAdapter extends BaseAdapter {

	final DailyRemindAddTime timeActivity;

	TimeListAdapter(DailyRemindAddTime timeActivity) {
		this.timeActivity = timeActivity;
	}

	public int getCount() {
		return this.timeActivity.times != null ? this.timeActivity.times.size()
				: 0;
	}

	public Object getItem(int position) {
		// getItem returns the position itself rather than the time string.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		TimeViewHolder holder;
		// A new row is inflated only when no recycled view is offered; a recycled view brings its
		// holder back through its tag.
		if (v == null) {
			LayoutInflater inflater = LayoutInflater
					.from(this.timeActivity);
			v = inflater.inflate(R.layout.item_daily_remind_time, null);
			holder = new TimeViewHolder(this);
			holder.timeText = (TextView) v.findViewById(R.id.daily_remind_time);
			holder.iconView = (ImageView) v
					.findViewById(R.id.daily_remind_time_image);
			v.setTag(holder);
		} else {
			holder = (TimeViewHolder) v.getTag();
		}
		this.timeActivity.bindItem(holder, position);
		// A new click listener is set on every bind, because a recycled row may now show a
		// different position.
		v.setOnClickListener(new TimeItemClickListener(this, position));
		return v;
	}
}

/*
 * Lists the oral English categories, one row per entry of the activity's categoryNames, with the
 * title converted by tran2 and the matching icon from categoryIcons.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.DayNightTheme;

class OralEnglishAdapter extends BaseAdapter {
	final OralEnglish activity;

	OralEnglishAdapter(OralEnglish activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// categoryIcons is read at the same position, so it must be at least as long as
		// categoryNames.
		return activity.categoryNames.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OralEnglishViewHolder holder;
		if (convertView == null) {
			// Inflating with the parent and false keeps the parent's layout params without
			// attaching the row twice.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_list_oral_english, parent, false);
			holder = new OralEnglishViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_text);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_image);
			// The theme background is applied once per inflated row, not on every bind.
			DayNightTheme.applyThemeBackground(holder.iconView);
			convertView.setTag(holder);
		} else {
			holder = (OralEnglishViewHolder) convertView.getTag();
		}
		holder.titleView.setText(activity.tran2(activity.categoryNames[position]));
		holder.iconView.setImageResource(activity.categoryIcons[position]);
		return convertView;
	}
}

/*
 * Shows the donation colours from AppConfig.DONATE_COLORS as grid cells and marks the one saved
 * under the "last_donate_color" preference with a check icon. Drawing a cell whose colour matches
 * also writes that cell's index into DonateAdd.bgColor.
 */
package com.ixtenia.ncenglish.more;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;

class DonateColorAdapter extends BaseAdapter {
	final DonateAdd donateAdd;

	DonateColorAdapter(DonateAdd donateAdd){
		super();
		this.donateAdd = donateAdd;
	}

	public int getSelectedColor() {
		// With no saved value, the first entry of DONATE_COLORS counts as selected.
		return Color.parseColor("#"
				+ PrefsHelper.getStringPref("last_donate_color", AppConfig.DONATE_COLORS[0]));
	}

	/**
	 * Expects a six-digit hex string without '#': "FF8800" gives red 255, green 136, blue 0, fully
	 * opaque.
	 */
	public int getColor(int position) {
		String color = AppConfig.DONATE_COLORS[position];

		int red = Integer.parseInt(color.substring(0, 2), 16);
		int green = Integer.parseInt(color.substring(2, 4), 16);
		int blue = Integer.parseInt(color.substring(4, 6), 16);

		return Color.argb(255, red, green, blue);
	}

	@Override
	public int getCount() {
		return AppConfig.DONATE_COLORS.length;
	}

	@Override
	public Object getItem(int item) {
		return item;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DonateColorViewHolder viewHolder = null;

		if (convertView == null) {

			convertView = LayoutInflater.from(donateAdd).inflate(
					R.layout.item_grid_donate_color, null);
			viewHolder = new DonateColorViewHolder(this);

			viewHolder.checkView = (ImageView) convertView.findViewById(R.id.iv_check);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (DonateColorViewHolder) convertView.getTag();
		}

		int colorNow = getColor(position);
		convertView.setBackgroundColor(colorNow);

		// Both sides are fully opaque, so an entry matches the saved colour exactly when its RGB
		// digits are equal.
		if (getSelectedColor() == colorNow) {
			// Keeps bgColor in step with the saved colour even when the user has not tapped the
			// grid this session.
			donateAdd.bgColor = position;
			viewHolder.checkView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.checkView.setVisibility(View.GONE);
		}

		return convertView;
	}

}

/*
 * Feeds DiaryAddNew's colour grid: one cell per AppConfig.B entry, filled with
 * CommonUtils.getPaletteColor for that position, with the check icon shown only on the cell
 * matching the activity's colorIndex.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * Diary colour swatches, one per palette entry (AppConfig.B); the diary's colorIndex is checked.
 */
class ColorGridAdapter extends BaseAdapter {
	final DiaryAddNew activity;

	ColorGridAdapter(DiaryAddNew a) {
		this.activity = a;
	}

	public int getColor(int position) {
		return CommonUtils.getPaletteColor(position);
	}

	@Override
	public int getCount() {
		return AppConfig.B.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, which is also the palette index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates and sizes a cell only when no recycled one is given.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_grid_donate_color, null);
			convertView.setMinimumHeight(CommonUtils.dpToPx(activity, 40));
		}
		// Colour and check are set on every call because a recycled cell still shows its previous
		// position's state.
		convertView.setBackgroundColor(getColor(position));
		convertView.findViewById(R.id.iv_check).setVisibility(
				position == activity.colorIndex ? View.VISIBLE : View.GONE);
		return convertView;
	}
}

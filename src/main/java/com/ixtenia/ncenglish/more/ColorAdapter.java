/*
 * Feeds a list of theme color swatches, one for each entry in DayNightTheme.themeColors, and
 * paints each swatch with its parsed color. The swatch whose position equals the owner's
 * brightnessModel minus one shows a check mark, so brightnessModel counts from one.
 * ThemeItemClickListener writes position + 1 into it and then calls notifyDataSetChanged to move
 * the mark.
 */
package com.ixtenia.ncenglish.more;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.DayNightTheme;

class ColorAdapter extends BaseAdapter {
	final ThemeChange owner;

	ColorAdapter(ThemeChange themechange) {
		owner = themechange;
	}

	@Override
	public int getCount() {
		return DayNightTheme.themeColors.length;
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
	public View getView(int position, View convertview, ViewGroup viewgroup) {
		View view;
		ColorHolder holder;
		if (convertview == null) {
			view = LayoutInflater.from(owner).inflate(
					R.layout.item_theme_colors, viewgroup, false);
			holder = new ColorHolder(this);
			holder.check = (ImageView) view.findViewById(R.id.check);
			view.setTag(holder);
		} else {
			view = convertview;
			holder = (ColorHolder) view.getTag();
		}
		// Color.parseColor throws IllegalArgumentException if an entry is not a valid color
		// string.
		view.setBackgroundColor(Color.parseColor(DayNightTheme.themeColors[position]));
		// Example: brightnessModel 3 checks the swatch at position 2; a value of 0 checks none.
		if (owner.brightnessModel - 1 == position) {
			holder.check.setVisibility(View.VISIBLE);
		} else {
			holder.check.setVisibility(View.GONE);
		}
		return view;
	}
}

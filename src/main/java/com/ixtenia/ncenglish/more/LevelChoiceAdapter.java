/*
 * Backs the level grid of ActivityLevelChoice with one cell per entry in AppConfig.LEVEL_NAMES and
 * marks the activity's selectedLevel with a visible icon. Cells are recycled through a view holder
 * stored in each view's tag, so lookups and tinting happen only at inflation.
 */
package com.ixtenia.ncenglish.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.DayNightTheme;

class LevelChoiceAdapter extends BaseAdapter {

	final ActivityLevelChoice activity;

	LevelChoiceAdapter(ActivityLevelChoice activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return AppConfig.LEVEL_NAMES.length;
	}

	@Override
	public Object getItem(int position) {
		// Item and id are both the position, since the data is the static name array indexed by
		// it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LevelChoiceViewHolder viewHolder;
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.item_grid_learnmenu, parent, false);
			viewHolder = new LevelChoiceViewHolder(this);
			viewHolder.titleView = (TextView) view.findViewById(R.id.menuTextView);
			viewHolder.iconView = (ImageView) view.findViewById(R.id.menuImageView);
			// The theme tint is applied once, when the cell is inflated; recycled cells keep it.
			DayNightTheme.tintImageWithTheme(viewHolder.iconView);
			view.setTag(viewHolder);
		} else {
			viewHolder = (LevelChoiceViewHolder) view.getTag();
		}
		// The icon acts as the selection mark. For example, with selectedLevel 2 only the third
		// cell shows it, and every other cell hides it with GONE.
		if (activity.selectedLevel == position) {
			viewHolder.iconView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.iconView.setVisibility(View.GONE);
		}
		viewHolder.titleView.setText(activity.tran2(AppConfig.LEVEL_NAMES[position]));
		return view;
	}
}

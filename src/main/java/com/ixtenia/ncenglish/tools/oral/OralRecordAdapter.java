/*
 * Supplies the rows of the recording list by reading the result screen's shared records list
 * directly, so the adapter keeps no copy and shows whatever that list holds when the list view
 * asks. Each row view is inflated once, and its child views are cached in a holder stored as the
 * view tag for reuse on later calls. Every bind attaches fresh click listeners that carry the row
 * position, so taps on the play and icon views reach the record shown in that row.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.OralRecordBean;
import com.ixtenia.ncenglish.util.DayNightTheme;

/**
 * 录音片段适配器
 */
class OralRecordAdapter extends BaseAdapter {

	final OralEngResult engResult;
	LayoutInflater inflater = null;

	public OralRecordAdapter(OralEngResult engResult) {
		this.engResult = engResult;
		inflater = LayoutInflater.from(engResult);
	}

	@Override
	public int getCount() {
		// A null records list gives zero rows instead of failing.
		if (engResult.records != null) {
			return engResult.records.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record, so callers must index records themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OralEngResultViewHolder holder = null;

		// The layout is inflated and its views are looked up only for a new row; the theme
		// background is applied at that point and is not reapplied on reuse.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.act_oral_en_item, parent,
					false);

			holder = new OralEngResultViewHolder(engResult);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.act_oral_en_item_title);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.act_oral_en_item_score);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.act_oral_en_item_icon);
			holder.playView = (ImageView) convertView
					.findViewById(R.id.act_oral_en_item_paly);

			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.act_oral_en_item_subtitle);

			DayNightTheme.applyThemeBackground(holder.subtitleView);

			convertView.setTag(holder);

		} else {
			// A recycled row already carries the holder set when it was first inflated.
			holder = (OralEngResultViewHolder) convertView.getTag();
		}

		holder.playView.setVisibility(View.VISIBLE);
		holder.titleView.setClickable(false);

		// Row numbers are one-based, so position 0 shows "1".
		holder.subtitleView.setText((position + 1) + "");
		holder.scoreView.setText(engResult.tran2(engResult.records
				.get(position).getZh()));

		holder.titleView.setText(engResult.records.get(position).getEn());
		// New listeners replace those from the row's previous position, because recycled views
		// move between positions.
		holder.playView.setOnClickListener(new OralPlayClickListener(this,
				position));

		holder.iconView.setOnClickListener(new OralRecordClickListener(this,
				position));

		return convertView;
	}

}

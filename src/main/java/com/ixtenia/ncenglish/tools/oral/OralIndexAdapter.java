/*
 * Shows the oral index screen's records as numbered rows with cleaned English text and a cleaned,
 * tran2-converted Chinese translation. Rows are recycled through a tag-stored holder whose fixed
 * look is set only on first inflation.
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

class OralIndexAdapter extends BaseAdapter {
	final OralIndex index;

	OralIndexAdapter(OralIndex index) {
		this.index = index;
	}

	@Override
	public int getCount() {
		// A null records list gives zero rows, which matters because the loader posts message 18
		// even when the query failed.
		return index.records != null ? index.records.size() : 0;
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
		OralIndexViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(index).inflate(R.layout.item_list_oral_content_pager, null);
			holder = new OralIndexViewHolder(index);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_text);
			holder.translationView = (TextView) convertView.findViewById(R.id.item_translation_text);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
			holder.numberView = (TextView) convertView.findViewById(R.id.item_number);
			// The title is made non-clickable so it does not consume row taps.
			holder.titleView.setClickable(false);
			DayNightTheme.applyThemeBackground((View) holder.numberView);
			holder.iconView.setBackgroundResource(android.R.color.transparent);
			holder.iconView.setPadding(2, 10, 2, 10);
			holder.iconView.setImageResource(R.drawable.ic_search_go);

			convertView.setTag(holder);
		} else {
			holder = (OralIndexViewHolder) convertView.getTag();
		}

		// One-based numbering: position 0 shows "1".
		holder.numberView.setText((position + 1) + "");
		// Chinese text is cleaned before tran2 converts it; the English text is only cleaned.
		holder.translationView.setText(index.tran2(index.cleanText(index.records.get(position).getZh())));
		holder.titleView.setText(index.cleanText(index.records.get(position).getEn()));
		return convertView;
	}
}

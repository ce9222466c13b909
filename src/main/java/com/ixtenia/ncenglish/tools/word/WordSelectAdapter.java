/*
 * Shows WordSelectDb's catalog titles, one row per catalogNames entry. The row at catalogIndex
 * gets a visible highlight bar and its own background colour. Rows are recycled, so the fixed
 * 14dip text size is set only on inflation, while the theme colour, text and selection state are
 * set on every bind.
 */
package com.ixtenia.ncenglish.tools.word;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.util.CommonUtils;

class WordSelectAdapter extends BaseAdapter {
	
	final WordSelectDb selectDb;
	
	public WordSelectAdapter(WordSelectDb db) {
		selectDb = db;
	}
	
	@Override
	public int getCount() {
		// catalogNames is null until WordSelectDataLoader fills it, so the list shows nothing
		// before loading ends.
		return selectDb.catalogNames != null ? selectDb.catalogNames.length : 0;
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
		WordSelectViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(selectDb).inflate(R.layout.word_select_item, parent, false);
			holder = new WordSelectViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.word_select_item_title);
			holder.highlightView = (TextView) convertView.findViewById(R.id.word_select_item_highlight_view);
			holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			convertView.setTag(holder);
		} else {
			holder = (WordSelectViewHolder) convertView.getTag();
		}
		holder.highlightView.setBackgroundColor(BaseActivity.getThemeColor(selectDb, 1));
		// localizeText runs on each bind; the stored titles stay unchanged.
		holder.titleView.setText(CommonUtils.localizeText(selectDb.catalogNames[position]));
		if (position == selectDb.catalogIndex) {
			holder.highlightView.setVisibility(View.VISIBLE);
			// Index colour 1 marks the selected row and 2 the others; both branches set it because
			// rows are reused.
			convertView.setBackgroundColor(WordSelectDb.getIndexColor(selectDb, 1));
		} else {
			holder.highlightView.setVisibility(View.INVISIBLE);
			convertView.setBackgroundColor(WordSelectDb.getIndexColor(selectDb, 2));
		}
		return convertView;
	}
}

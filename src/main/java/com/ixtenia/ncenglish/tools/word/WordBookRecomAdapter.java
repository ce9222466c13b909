/*
 * Lists WordBookRecom's recommended books from its parallel arrays bookNames and bookCounts, which
 * share one index per book. Each row shows the name and "count个词汇", both passed through tran2. The
 * row's button calls downloadBook for that index, the same action a tap on the row triggers
 * through WordBookRecomItemClickListener.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.DayNightTheme;

class WordBookRecomAdapter extends BaseAdapter {
	
	final WordBookRecom	recom;
	
	private LayoutInflater	inflater;
	
	public WordBookRecomAdapter(WordBookRecom wordBookRecom) {
		recom = wordBookRecom;
		// Built once, since every row inflates from the same activity context.
		inflater = LayoutInflater.from(wordBookRecom);
	}
	
	@Override
	public int getCount() {
		// The length of bookNames alone sets the row count, so bookCounts must be at least as
		// long.
		return recom.bookNames.length;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		WordViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.word_item, parent, false);
			holder = new WordViewHolder(this);
			holder.soundButton = (ImageButton) convertView.findViewById(R.id.translator_who_item_tv_id);
			holder.translationView = (TextView) convertView.findViewById(R.id.translator_translations_item_tv_id);
			holder.wordView = (TextView) convertView.findViewById(R.id.translator_who_item_da_id);
			// Applied only on inflation; recycled rows keep the themed background.
			DayNightTheme.applyThemeBackground((View) holder.soundButton);
			convertView.setTag(holder);
		} else {
			holder = (WordViewHolder) convertView.getTag();
		}
		
		holder.wordView.setText(recom.tran2(recom.bookNames[position].trim()));
		
		holder.translationView.setText(recom.tran2(recom.bookCounts[position].trim() + "个词汇"));
		
		holder.soundButton.setOnClickListener(new WordBookRecomClickListener(this, position));
		
		return convertView;
	}
	
}

/*
 * Shows each corrected sentence of info.correctBean, with the sentence's comments in a nested
 * EXListView fed by a CommentAdapter. The outer adapter reads correctBean on every call, so it has
 * no rows until a result is stored. The nested list is hidden for sentences that have no comments.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WriteCorSentBean;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.widget.EXListView;

class SentenceAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final EnglishWriteCorrectInfo info;

	public SentenceAdapter(EnglishWriteCorrectInfo info) {
		this.info = info;
		inflater = LayoutInflater.from(info);
	}

	@Override
	public int getCount() {
		// Zero rows while correctBean or its sentence list is null.
		return info.correctBean != null
				&& info.correctBean.getSentences() != null ? info.correctBean
				.getSentences().size() : 0;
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
		SentenceViewHolder h;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.write_correct_item_sentence,
					parent, false);
			h = new SentenceViewHolder(this);
			h.text = (TextView) convertView
					.findViewById(R.id.write_correct_sen);
			h.comments = (EXListView) convertView
					.findViewById(R.id.write_correct_comment);
			// The background style is applied once, when the row is created; recycled rows keep
			// it.
			DayNightTheme.applyBackgroundStyle((View) h.text, 1, -8);
			convertView.setTag(h);
		} else {
			h = (SentenceViewHolder) convertView.getTag();
		}
		WriteCorSentBean b = info.correctBean.getSentences().get(
				position);
		h.text.setText(b.getText());
		// A null or empty comment list hides the nested list with GONE, so it takes no space in
		// the row.
		if (b.getComment() == null || b.getComment().size() < 1) {
			h.comments.setVisibility(View.GONE);
		} else {
			if (h.comments.getChildCount() <= 0) {
				h.comments.removeAllViewsInLayout();
				h.comments.setAdapter(new CommentAdapter(
						info, b.getComment()));
			}
			h.comments.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}

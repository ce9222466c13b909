/*
 * Shows one row per score category of info.correctBean, with the category name and a progress bar
 * for its score. It reads correctBean on every call, so it shows nothing until CorrectAnalysisTask
 * has stored a result.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WriteCorScoreBean;

class ScoreAdapter extends BaseAdapter {
	final EnglishWriteCorrectInfo info;
	private LayoutInflater inflater;

	public ScoreAdapter(EnglishWriteCorrectInfo info) {
		this.info = info;
		inflater = LayoutInflater.from(info);
	}

	@Override
	public int getCount() {
		// No rows appear while correctBean or its category list is null.
		return info.correctBean != null
				&& info.correctBean.getScore_cat() != null ? info.correctBean
				.getScore_cat().size() : 0;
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
		ScoreViewHolder h;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.write_correct_item_score,
					parent, false);
			h = new ScoreViewHolder(this);
			h.label = (TextView) convertView
					.findViewById(R.id.write_correct_score_label);
			h.bar = (ProgressBar) convertView
					.findViewById(R.id.write_correct_score_bar);
			// A maximum of 100 matches the percent scaling used in getView.
			h.bar.setMax(100);
			convertView.setTag(h);
		} else {
			h = (ScoreViewHolder) convertView.getTag();
		}
		WriteCorScoreBean s = info.correctBean.getScore_cat().get(
				position);
		h.label.setText(s.getName() + ": ");
		// The score is scaled to a percent and truncated by the int cast, so 0.856 becomes 85. A
		// score of 1.0 or more fills the bar, because ProgressBar caps progress at its maximum.
		h.bar.setProgress((int) (s.getScore() * 100.0));
		return convertView;
	}
}

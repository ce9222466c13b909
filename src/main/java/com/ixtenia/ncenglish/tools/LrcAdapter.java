/*
 * Lists the parsed lines of an EnglishWriteContent text. Each row shows the English sentence, its
 * translated counterpart in a smaller font and a play button. Rows read content.lines on every
 * call. Each bind installs a new PlayClickListener that carries the row's current position, so a
 * recycled row plays its own sentence.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class LrcAdapter extends BaseAdapter {
	final EnglishWriteContent content;

	LrcAdapter(EnglishWriteContent content) {
		this.content = content;
	}

	@Override
	public int getCount() {

		// No rows appear until lines has been parsed.
		return content.lines != null ? content.lines.size() : 0;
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
		LrcViewHolder lrcViewHolder;
		if (convertView == null) {

			convertView = LayoutInflater.from(content).inflate(
					R.layout.item_lrc, null);
			lrcViewHolder = new LrcViewHolder(this);
			lrcViewHolder.title = (TextView) convertView
					.findViewById(R.id.title);
			lrcViewHolder.translation = (TextView) convertView
					.findViewById(R.id.translation);
			lrcViewHolder.playButton = (ImageView) convertView
					.findViewById(R.id.play_button);

			// Font sizes are set only when a row is created, so a later change to content.fontSize
			// reaches new rows but not recycled ones. The translation is 2.1 units smaller; for
			// example, a size of 16 gives 13.9.
			lrcViewHolder.title.setTextSize(content.fontSize);
			lrcViewHolder.translation.setTextSize(content.fontSize - 2.1f);
			lrcViewHolder.title.setClickable(true);
			convertView.setTag(lrcViewHolder);
		} else {
			lrcViewHolder = (LrcViewHolder) convertView.getTag();
		}

		// Both texts are trimmed, so surrounding whitespace is not shown in the row.
		lrcViewHolder.title.setText(content.lines.get(position).getEn().trim());
		lrcViewHolder.translation.setText(content.tran2(content.lines
				.get(position).getZh().trim()));

		lrcViewHolder.playButton.setVisibility(View.VISIBLE);

		lrcViewHolder.playButton.setOnClickListener(new PlayClickListener(this,
				position));

		return convertView;
	}

}

/*
 * Binds the activity's wordBeans to word book rows: icon text, name, size and word count, each
 * passed through the activity's tran2, plus an action button. A row's look depends on isDownload,
 * and every bind attaches a DownloadClickListener for that position. Rows are reused through the
 * WordNetViewHolder stored as the view's tag.
 */
package com.ixtenia.ncenglish.more;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.DayNightTheme;

/**
 * 词库列表适配器
 * */
class WordNetAdapter extends BaseAdapter {

	final WordNetDownload activity;
	private LayoutInflater inflater;

	public WordNetAdapter(WordNetDownload context) {
		this.activity = context;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is only called when wordBeans is non-null.
		return activity.wordBeans != null ? activity.wordBeans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WordNetViewHolder holder;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_wordnet_list, parent,
					false);
			holder = new WordNetViewHolder(this);
			holder.iconView = (TextView) convertView
					.findViewById(R.id.tv_wordbook_icon);
			// The icon's original background is saved as a tag under its own view id, because
			// downloaded rows restore it after the same recycled view may have been given the gray
			// background.
			holder.iconView.setTag(R.id.tv_wordbook_icon, holder.iconView.getBackground());
			holder.bookNameView = (TextView) convertView
					.findViewById(R.id.tv_wordbook_name);
			holder.wordCountView = (TextView) convertView
					.findViewById(R.id.tv_wordbook_count);
            holder.fileSizeView = (TextView) convertView
					.findViewById(R.id.tv_wordbook_size);
            holder.actionButton = (TextView) convertView
					.findViewById(R.id.tv_word_down);
            // Theme styling is applied only when the row is inflated, and recycled rows keep it.
            DayNightTheme.applyStateBackground(holder.actionButton, "", true);
            DayNightTheme.applyTextColorState(holder.actionButton, Color.WHITE);
			convertView.setTag(holder);
		} else
			holder = (WordNetViewHolder) convertView.getTag();

		holder.bookNameView.setText(activity.tran2(activity.wordBeans.get(position)
				.getBookName()));
		holder.iconView.setText(activity.tran2(activity.wordBeans.get(position).getWordIcon()));
		holder.fileSizeView.setText(activity.tran2(activity.wordBeans.get(position)
				.getFileSize()));
		holder.wordCountView.setText(activity.tran2("词条数: "
				+ activity.wordBeans.get(position).getWordCount()));

		// Both branches set the background and the button text, so a recycled row never keeps the
		// state of the book it showed before.
		if (activity.wordBeans.get(position).isDownload()) {
			holder.iconView.setBackgroundDrawable((Drawable) holder.iconView.getTag(R.id.tv_wordbook_icon));
			DayNightTheme.applyThemeTextColor(holder.iconView);
			holder.actionButton.setText(R.string.label_remove_some_single);
		} else {
            holder.iconView.setBackgroundResource(R.drawable.bg_wordnet_icon_gray);
			holder.actionButton.setText(R.string.label_download_single);
		}

		// A new listener on each bind replaces the previous one, so clicks always refer to the
		// position currently shown.
		holder.actionButton.setOnClickListener(new DownloadClickListener(this,
				position));

		return convertView;
	}

}

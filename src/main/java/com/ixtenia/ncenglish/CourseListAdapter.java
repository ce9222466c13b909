/*
 * Backs the course list with index.cachedRecords. Each row shows an index label, the Chinese and
 * English titles, and a corner label for the record's book. A row is inflated from
 * R.layout.newlist once and then reused through the CourseListViewHolder kept in its tag, so views
 * are looked up by id only on inflation. The left-column text comes from lineList when that list
 * exists, so grouped numbers such as "1-2" replace the bean's own book index.
 */
package com.ixtenia.ncenglish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.grantland.widget.AutofitTextView;
import com.ixtenia.ncenglish.widget.LabelView;

class CourseListAdapter extends BaseAdapter {

	final CourseIndex index;

	public CourseListAdapter(final CourseIndex index) {
		this.index = index;
		inflater = LayoutInflater.from(index);
	}

	private LayoutInflater inflater;

	@Override
	public int getCount() {

		// The row count follows cachedRecords alone, so lineList is read at the same positions.
		return index.cachedRecords.size();
	}

	/**
	 * Returns the position, not the bean; callers read cachedRecords directly.
	 */
	@Override
	public Object getItem(final int position) {
		return position;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		CourseListViewHolder holder = null;

		// A new row is inflated only when no recycled view is offered; otherwise its holder is
		// read back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.newlist, parent, false);
			holder = new CourseListViewHolder(this);
			holder.indexText = (AutofitTextView) convertView
					.findViewById(R.id.index_text);
			holder.chineseTitle = (TextView) convertView
					.findViewById(R.id.item_title);
			holder.englishTitle = (TextView) convertView
					.findViewById(R.id.item_title_en);
			holder.badge = (ImageView) convertView.findViewById(R.id.badge);
			holder.labelAnchor = (RelativeLayout) convertView
					.findViewById(R.id.layout_anchor);
			holder.badge.setVisibility(View.GONE);
			// The corner label is built only when a row is inflated, using the book id at that
			// position; the rebinding below updates just the index and the two titles.
			LabelView label = new LabelView(index);
			label.setText(index.getBookLabel(index.cachedRecords.get(position).getBookId()));
			label.setTextColor(index.getResources().getColor(R.color.item_title_color));
			label.setBackgroundColor(android.graphics.Color.WHITE);
			label.setTargetView(holder.labelAnchor, 3, LabelView.Gravity.LEFT_TOP);
			convertView.setTag(holder);
		} else {
			holder = (CourseListViewHolder) convertView.getTag();
		}
		// When lineList is set, it needs an entry for every cachedRecords position. Otherwise the
		// bean's book index is shown.
		if (index.lineList != null) {
			holder.indexText.setText(index.lineList.get(position).trim());
		} else {
			holder.indexText.setText(index.cachedRecords.get(position).getBookIndexPlace() + "");
		}
		holder.chineseTitle.setText(index.cachedRecords.get(position).getTitleZh()
				.trim());
		holder.englishTitle.setText(index.cachedRecords.get(position).getTitleEn()
				.trim());
		return convertView;
	}
}

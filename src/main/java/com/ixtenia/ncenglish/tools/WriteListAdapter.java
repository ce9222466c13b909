/*
 * ListView adapter that reads rows straight from EnglishWrite.writeList, so notifyDataSetChanged
 * shows changes made to that list. Each row shows a one-based index and the trimmed Chinese title
 * passed through tran2. Rows are recycled through a WriteItemHolder stored as the view tag.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WriteBean;

class WriteListAdapter extends BaseAdapter {
	final EnglishWrite write;

	WriteListAdapter(EnglishWrite write) {
		this.write = write;
	}

	public int getCount() {
		// A null writeList counts as zero rows.
		return this.write.writeList != null ? this.write.writeList.size()
				: 0;
	}

	public Object getItem(int position) {
		// Returns the position itself rather than the bean; callers look the bean up in writeList.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		WriteItemHolder holder = null;

		if (view == null) {
			view = LayoutInflater.from(this.write).inflate(
					R.layout.course_list_item, null);

			holder = new WriteItemHolder(this);
			holder.indexView = (TextView) view.findViewById(R.id.index);
			holder.titleView = (TextView) view.findViewById(R.id.title);
			view.setTag(holder);
		} else {
			holder = (WriteItemHolder) view.getTag();
		}
		// Position 0 is shown as 1, position 9 as 10.
		holder.indexView.setText(new StringBuilder(
				String.valueOf(position + 1)).toString());

		holder.titleView.setText(this.write
				.tran2(this.write.writeList
						.get(position).getTitleZh().trim()));

		return view;
	}
}

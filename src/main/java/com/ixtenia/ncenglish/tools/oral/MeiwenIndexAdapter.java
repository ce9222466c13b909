/*
 * Fills the index screen's ListView with one numbered Chinese title per entry of indexList,
 * reusing row views through a holder stored as the row's tag.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.MeiweiIndexBean;

class MeiwenIndexAdapter extends BaseAdapter {
	final MeiwenIndex index;

	MeiwenIndexAdapter(MeiwenIndex index) {
		this.index = index;
	}

	@Override
	public int getCount() {
		// indexList must be non-null here; in the handler shown, this adapter is created on
		// message 18, which case 1 sends only after a non-empty list has arrived.
		return index.indexList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the bean; the click listener reads indexList
		// directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MeiwenIndexViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(index).inflate(R.layout.item_list_meiwen_title, null);
			holder = new MeiwenIndexViewHolder(this);
			holder.numberView = (TextView) convertView.findViewById(R.id.item_index);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			convertView.setTag(holder);
		} else {
			holder = (MeiwenIndexViewHolder) convertView.getTag();
		}

		// Numbering is one-based: position 0 shows "1." and position 4 shows "5.".
		holder.numberView.setText((position + 1) + ".");
		holder.titleView.setText(index.indexList.get(position).getTitle_cn().trim());
		return convertView;
	}
}

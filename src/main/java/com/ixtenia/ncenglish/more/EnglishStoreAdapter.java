/*
 * Lists the entries of EnglishStore.games by name; each name is trimmed and passed through tran2,
 * and the badge is always hidden. New rows are inflated with an EnglishStoreViewHolder as their
 * tag, and recycled rows reuse it.
 */
package com.ixtenia.ncenglish.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class EnglishStoreAdapter extends BaseAdapter {
	final EnglishStore store;

	EnglishStoreAdapter(EnglishStore store) {
		super();
		this.store = store;
	}

	@Override
	public int getCount() {
		// A null games list counts as zero rows.
		return store.games != null ? store.games.size() : 0;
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
		EnglishStoreViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(store).inflate(R.layout.storeitem,
					parent, false);
			viewHolder = new EnglishStoreViewHolder(this);
			viewHolder.badgeView = (TextView) convertView.findViewById(R.id.badgeView);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.gameName);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (EnglishStoreViewHolder) convertView.getTag();
		}
		// Hidden on every bind so a recycled row never keeps a visible badge.
		viewHolder.badgeView.setVisibility(View.GONE);
		viewHolder.nameView.setText(store.tran2(store.games.get(position).getName()
				.trim()));
		return convertView;
	}
}

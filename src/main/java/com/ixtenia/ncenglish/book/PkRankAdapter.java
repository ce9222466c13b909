/*
 * Supplies rows for PkRankFragment's list: one row per entry in its rankList, or none while that
 * list is null. getView inflates the rank item layout only when there is no row to recycle. It
 * caches the row's five views in a PkRankViewHolder stored as the view's tag, and later calls read
 * that holder back.
 */
package com.ixtenia.ncenglish.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.R;

class PkRankAdapter extends BaseAdapter {
	final PkRankFragment owner;

	public int getCount() {
		return owner.rankList != null ? owner.rankList.size() : 0;
	}

	public Object getItem(int position) {
		// Both the item and its id are simply the position.
		return Integer.valueOf(position);
	}

	public long getItemId(int id) {
		return Long.valueOf(id).longValue();
	}

	public View getView(int position, View view, ViewGroup viewgroup) {
		PkRankViewHolder viewHolder;
		// A null view means there is no row to reuse, so the layout is inflated and a new holder
		// built. Otherwise the tag already holds the holder made for that row.
		if (view == null) {
			view = LayoutInflater.from(owner.getActivity()).inflate(R.layout.fragment_pk_rank_item, null);
			viewHolder = new PkRankViewHolder(this);
			viewHolder.rankNumber = (TextView) view.findViewById(R.id.rank_item_code);
			viewHolder.nameText = (TextView) view.findViewById(R.id.rank_item_name);
			viewHolder.scoreText = (TextView) view.findViewById(R.id.rank_item_score);
			viewHolder.dateText = (TextView) view.findViewById(R.id.rank_item_time);
			viewHolder.avatar = (CircleImageView) view.findViewById(R.id.rank_item_icon);
			view.setTag(viewHolder);
		} else {
			viewHolder = (PkRankViewHolder) view.getTag();
		}
		
		
		return view;
	}

	PkRankAdapter(PkRankFragment pkrankfragment) {
		super();
		owner = pkrankfragment;
	}
}

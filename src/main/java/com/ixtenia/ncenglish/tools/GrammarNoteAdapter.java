/*
 * Supplies the rows of the owning GrammarNote list from owner.noteList. Each row shows its
 * one-based position and the entry's type, trimmed and passed through owner.tran2. Recycled rows
 * keep their TextViews in a GrammarNoteViewHolder stored as the view's tag, so lookups happen once
 * per inflated row.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.GrmmarExBean;

/**
 * 语法笔记列表适配器
 */
class GrammarNoteAdapter extends BaseAdapter {
	final GrammarNote owner;

	GrammarNoteAdapter(GrammarNote note) {
		this.owner = note;
	}

	@Override
	public int getCount() {
		// A null noteList counts as empty, so the list can be bound before the loader has filled
		// it.
		return this.owner.noteList != null ? this.owner.noteList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entry; the click listener reads noteList itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GrammarNoteViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.owner).inflate(
					R.layout.item_grammar_note, null);
			holder = new GrammarNoteViewHolder(this);
			holder.numberView = ((TextView) convertView
					.findViewById(R.id.note_number));
			holder.typeView = ((TextView) convertView
					.findViewById(R.id.note_word));
			convertView.setTag(holder);
		} else {
			holder = (GrammarNoteViewHolder) convertView.getTag();
		}
		// Position 0 shows as 1, position 9 as 10.
		holder.numberView.setText(new StringBuilder(
				String.valueOf(position + 1)).toString());
		holder.typeView.setText(this.owner.tran2((
				this.owner.noteList.get(position)).getType().trim()));
		return convertView;
	}
}

/*
 * Filters owner.groups into its own shown list each time notifyDataSetChanged is called, so a
 * search sets keyword and then notifies; getCount, getItem and getView read shown only. A null
 * groups list gives no rows.
 */
package com.ixtenia.ncenglish.reword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.WordGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The word groups (those whose title or slogan holds the search keyword): title, slogan and
 * member count.
 */
class GroupAdapter extends BaseAdapter {
	final Context context;
	final WordMainGroup owner;
	/**
	 * An empty keyword shows every group.
	 */
	String keyword = "";
	final List<WordGroup> shown = new ArrayList<WordGroup>();

	GroupAdapter(Context context, WordMainGroup owner) {
		this.context = context;
		this.owner = owner;
	}

	@Override
	public void notifyDataSetChanged() {
		shown.clear();
		if (owner.groups != null) {
			for (WordGroup group : owner.groups) {
				// Title and slogan are joined before matching, so a keyword spanning both matches:
				// title "IELTS" with slogan "daily" matches "Sdai". Matching is case-sensitive.
				if (keyword.length() == 0 || (group.getTitle() + group.getDesc()).contains(keyword)) {
					shown.add(group);
				}
			}
		}
		// Filtering has to finish before the base notify, because the redraw reads shown.
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public Object getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		WordGroup group = shown.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(group.getTitle());
		((TextView) view.findViewById(android.R.id.text2)).setText(group.getDesc() + "  " + group.getUserNum() + "人");
		return view;
	}
}

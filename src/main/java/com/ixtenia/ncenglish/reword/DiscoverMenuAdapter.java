/*
 * Binds the owner activity's menuItems list to two-line rows; the list is read on every call, so
 * changes show after notifyDataSetChanged.
 */
package com.ixtenia.ncenglish.reword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.MenuBean;

/**
 * Menu rows: icon (classId) and name, under it the description (kept in color) or the hint (en).
 */
class DiscoverMenuAdapter extends BaseAdapter {
	final WordMainDiscover owner;

	DiscoverMenuAdapter(WordMainDiscover owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.menuItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// The owner activity serves as the inflater's context.
			view = LayoutInflater.from(owner).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		MenuBean bean = owner.menuItems.get(position);
		TextView title = (TextView) view.findViewById(android.R.id.text1);
		title.setText(bean.getZh());
		// classId is used as a drawable resource id placed left of the name; 0 shows no icon.
		title.setCompoundDrawablesWithIntrinsicBounds(bean.getClassId(), 0, 0, 0);
		// A non-empty en wins: en "Tap to start" is shown as is, while a null or empty en falls
		// back to the color string.
		String hint = bean.getEn();
		((TextView) view.findViewById(android.R.id.text2)).setText(hint != null && hint.length() > 0 ? hint : bean.getColor());
		return view;
	}
}

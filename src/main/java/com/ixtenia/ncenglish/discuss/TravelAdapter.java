/*
 * Adapts a caller-owned list of oralTravelBean to one-line rows showing each title; the list is
 * kept by reference, so the caller changes it and then calls notifyDataSetChanged.
 */
package com.ixtenia.ncenglish.discuss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.oralTravelBean;

import java.util.List;

/**
 * Rows of travel phrase books by title.
 */
public class TravelAdapter extends BaseAdapter {
	final Context context;
	final List<oralTravelBean> travels;

	public TravelAdapter(Context context, List<oralTravelBean> travels) {
		this.context = context;
		this.travels = travels;
	}

	@Override
	public int getCount() {
		return travels.size();
	}

	@Override
	public oralTravelBean getItem(int position) {
		return travels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflates only when no recycled row is given; the built-in layout's root is the TextView
		// itself, which the cast below relies on.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) view).setText(travels.get(position).getTitle());
		return view;
	}
}

package com.ixtenia.ncenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter base: keeps the context, an inflater and the items; rows come from getView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	protected List<?> items;

	public BaseListAdapter(Context context, List<?> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}

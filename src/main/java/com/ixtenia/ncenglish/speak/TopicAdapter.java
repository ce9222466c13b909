/*
 * Reads TopicInfo's topics field on every call instead of holding its own copy, so the rows always
 * show whatever list TopicInfo currently holds.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.OralTopic;

/**
 * Rows of the topic list: title over the English title.
 */
class TopicAdapter extends BaseAdapter {
	final Context context;
	final TopicInfo owner;

	TopicAdapter(Context context, TopicInfo owner) {
		this.context = context;
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before the first query has
		// returned.
		return owner.topics == null ? 0 : owner.topics.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.topics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Inflates only when no recycled row is offered. A recycled row keeps its two
			// TextViews and is simply refilled below.
			view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		OralTopic topic = owner.topics.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(topic.getTitle());
		((TextView) view.findViewById(android.R.id.text2)).setText(topic.getTitleEn());
		return view;
	}
}

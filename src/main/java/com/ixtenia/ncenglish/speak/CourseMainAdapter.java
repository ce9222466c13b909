/*
 * Adapter over owner.courses for CourseMain's list, using the platform's two-line row. The list is
 * read on every call, so a change shows only after the owner notifies this adapter.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.OralCourse;

/**
 * Rows of the course list: title over the English title.
 */
class CourseMainAdapter extends BaseAdapter {
	final Context context;
	final CourseMain owner;

	CourseMainAdapter(Context context, CourseMain owner) {
		this.context = context;
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// A null course list counts as empty, so the adapter can be attached before any load.
		return owner.courses == null ? 0 : owner.courses.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as it is; only its two texts are set again.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		OralCourse course = owner.courses.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(course.getTitle());
		((TextView) view.findViewById(android.R.id.text2)).setText(course.getTitleEn());
		return view;
	}
}

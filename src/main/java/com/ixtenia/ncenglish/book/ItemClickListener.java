/*
 * Handles taps on comment rows by turning the list position into a comment index, subtracting the
 * header rows placed above the comments.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final CommentFragment f;

	ItemClickListener(CommentFragment f) {
		this.f = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int pos = position - f.listView.getHeaderViewsCount();
	}

}

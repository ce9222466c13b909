/*
 * Opens WordRemember for the book at a fixed list position, passing its WordBookBean under the
 * "bean" extra, then plays WordBook's start transition.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.Intent;
import android.view.View;

class WordBookRememberClickListener implements View.OnClickListener {
	
	final WordBookListAdapter adapter;
	
	private final int			position;
	
	WordBookRememberClickListener(WordBookListAdapter wordBookListAdapter, int position) {
		adapter = wordBookListAdapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(adapter.book, WordRemember.class);
		// The bean is looked up in bookList when the view is tapped, not when the row was bound.
		i.putExtra("bean", adapter.book.bookList.get(position));
		adapter.book.startActivity(i);
		adapter.book.onStartAnim();
	}
}

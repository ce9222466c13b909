/*
 * Forwards a tap on a row's delete button to WordBook.onBookItemSelected, with the position
 * captured when the row was bound.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class WordBookSelectClickListener implements View.OnClickListener {
	
	final WordBookListAdapter	adapter;
	
	private final int			position;
	
	WordBookSelectClickListener(WordBookListAdapter wordBookListAdapter, int position) {
		adapter = wordBookListAdapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.book.onBookItemSelected(position);
	}
}

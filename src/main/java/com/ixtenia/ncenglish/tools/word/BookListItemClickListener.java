/*
 * The tapped position indexes WordBook.bookList directly, so that list must hold the rows the
 * adapter shows; the start animation runs after startActivity.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens WordRecite for the tapped book, passed under the extra "bean".
 */
class BookListItemClickListener implements AdapterView.OnItemClickListener {

	private final WordBook book;

	BookListItemClickListener(WordBook book) {
		this.book = book;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		book.startActivity(new Intent(book, WordRecite.class).putExtra("bean", book.bookList.get(position)));
		book.onStartAnim();
	}
}

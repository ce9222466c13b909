/*
 * Unless the fragment is already loading, a click takes the third unit name, turns its hyphens
 * into underscores and loads book 3.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.BookView.OnClickChangeListener;

class BookClickListener3 implements OnClickChangeListener {
	final BookFragment outer;

	BookClickListener3(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void OnClickChange(int position) {
		if (!outer.loading) {
			String token = outer.currentUnitNames[2].replace("-", "_");
			outer.loadBook(3, token);
		}
	}
}

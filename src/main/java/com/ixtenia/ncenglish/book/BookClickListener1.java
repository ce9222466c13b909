/*
 * Unless the fragment is already loading, a click takes the first unit name, turns its hyphens
 * into underscores and loads book 1.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.BookView.OnClickChangeListener;

class BookClickListener1 implements OnClickChangeListener {
	final BookFragment outer;

	BookClickListener1(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void OnClickChange(int position) {
		if (!outer.loading) {
			String token = outer.currentUnitNames[0].replace("-", "_");
			outer.loadBook(1, token);
		}
	}
}

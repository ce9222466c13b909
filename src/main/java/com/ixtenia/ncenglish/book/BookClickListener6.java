/*
 * Unless the fragment is already loading, a click takes the sixth unit name, turns its hyphens
 * into underscores and loads book 6.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.BookView.OnClickChangeListener;

class BookClickListener6 implements OnClickChangeListener {
	final BookFragment outer;

	BookClickListener6(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void OnClickChange(int position) {
		if (!outer.loading) {
			String token = outer.currentUnitNames[5].replace("-", "_");
			outer.loadBook(6, token);
		}
	}
}

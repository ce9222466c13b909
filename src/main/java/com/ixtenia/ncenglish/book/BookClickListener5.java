/*
 * Unless the fragment is already loading, a click takes the fifth unit name, turns its hyphens
 * into underscores and loads book 5.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.BookView.OnClickChangeListener;

class BookClickListener5 implements OnClickChangeListener {
	final BookFragment outer;

	BookClickListener5(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void OnClickChange(int position) {
		if (!outer.loading) {
			String token = outer.currentUnitNames[4].replace("-", "_");
			outer.loadBook(5, token);
		}
	}
}

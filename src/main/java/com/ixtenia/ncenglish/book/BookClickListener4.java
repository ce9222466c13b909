/*
 * Unless the fragment is already loading, a click takes the fourth unit name, turns its hyphens
 * into underscores and loads book 4.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.BookView.OnClickChangeListener;

class BookClickListener4 implements OnClickChangeListener {
	final BookFragment outer;

	BookClickListener4(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void OnClickChange(int position) {
		if (!outer.loading) {
			String token = outer.currentUnitNames[3].replace("-", "_");
			outer.loadBook(4, token);
		}
	}
}

/*
 * Unless the fragment is already loading, a click takes the second unit name, turns its hyphens
 * into underscores and loads book 2.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.BookView.OnClickChangeListener;

class BookClickListener2 implements OnClickChangeListener {
	final BookFragment outer;

	BookClickListener2(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void OnClickChange(int position) {
		if (!outer.loading) {
			String token = outer.currentUnitNames[1].replace("-", "_");
			outer.loadBook(2, token);
		}
	}
}

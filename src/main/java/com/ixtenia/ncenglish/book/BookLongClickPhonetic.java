/*
 * Unless the fragment is loading, a long press turns hyphens in unit name 4 into underscores and
 * passes the result to showTokenError.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.BookView;

class BookLongClickPhonetic implements BookView.OnLongChangeListener {
	final BookFragment outer;

	BookLongClickPhonetic(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void OnLongChange(int position) {
		if (!outer.loading) {
			String token = outer.currentUnitNames[4].replace("-", "_");
			outer.showTokenError(token);
		}
	}
}

/*
 * Unless the fragment is loading, a long press turns hyphens in unit name 0 into underscores and
 * passes the result to showTokenError.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.BookView;

class BookLongClickFirst implements BookView.OnLongChangeListener {
	final BookFragment outer;

	BookLongClickFirst(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void OnLongChange(int position) {
		if (!outer.loading) {
			String token = outer.currentUnitNames[0].replace("-", "_");
			outer.showTokenError(token);
		}
	}
}

/*
 * Unless the fragment is loading, a long press turns hyphens in unit name 5 into underscores and
 * passes the result to showTokenError.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.BookView;

class BookLongClickSecond implements BookView.OnLongChangeListener {
	final BookFragment outer;

	BookLongClickSecond(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void OnLongChange(int position) {
		if (!outer.loading) {
			String token = outer.currentUnitNames[5].replace("-", "_");
			outer.showTokenError(token);
		}
	}
}

/*
 * While the owner is not loading, a long press shows a token error built from the fourth unit
 * name, with hyphens turned into underscores.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.BookView.OnLongChangeListener;

class BookLongChangeListener2 implements OnLongChangeListener {
	final BookFragment owner;

	BookLongChangeListener2(BookFragment owner) {
		this.owner = owner;
	}

	@Override
	public void OnLongChange(int index) {
		if (!owner.loading) {
			owner.showTokenError(owner.currentUnitNames[3].replace("-", "_"));
		}
	}
}

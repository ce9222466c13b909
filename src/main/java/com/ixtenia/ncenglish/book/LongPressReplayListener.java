/*
 * On a long press in the book view, unless the book fragment is loading, passes the current unit's
 * third name to showTokenError. Hyphens in that name become underscores, and the pressed position
 * is ignored.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.BookView;

class LongPressReplayListener implements BookView.OnLongChangeListener {
	final BookFragment owner;

	LongPressReplayListener(BookFragment owner) {
		this.owner = owner;
	}

	public void OnLongChange(int position) {
		if (!owner.loading) {
			String mp3File = (new StringBuilder(String.valueOf(owner.currentUnitNames[2].replace("-", "_")))).toString();
			owner.showTokenError(mp3File);
		}
	}
}

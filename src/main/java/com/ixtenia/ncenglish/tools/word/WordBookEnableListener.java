/*
 * Confirms the menu action that calls removeWordsFromBook with mode 1 for the book at a fixed
 * position, then reloads the list.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.widget.IOSDialog;

class WordBookEnableListener implements IOSDialog.DialogClickListener {
	
	final WordBookItemClickListener parent;
	
	private final int	position;
	
	WordBookEnableListener(WordBookItemClickListener wordBookItemClickListener, int position) {
		parent = wordBookItemClickListener;
		this.position = position;
	}
	
	@Override
	public void cancel() {
	}
	
	@Override
	public void confirm(String data) {
		// Names holding the #_% separator are books saved from the recommendation screen, and
		// these are refused with a toast.
		if (parent.book.bookList.get(position).getBookName().contains("#_%")) {
			parent.book.showToast(R.string.word_book_label_remember2);
		} else {
			parent.book.loader.removeWordsFromBook(parent.book.bookList.get(position).getBookId(), 1);
			parent.book.startLoading();
		}
	}
}

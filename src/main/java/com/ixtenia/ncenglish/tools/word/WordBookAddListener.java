/*
 * Handles confirmation of the add-book dialog. A non-empty name of at most 20 characters is saved
 * as a new book and the list is reloaded with startLoading; any other input only shows a toast.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.IOSDialog;

class WordBookAddListener implements IOSDialog.DialogClickListener {
	
	final WordBook book;
	
	WordBookAddListener(WordBook book) {
		this.book = book;
	}
	
	@Override
	public void cancel() {
	}
	
	@Override
	public void confirm(String paramString) {
		try {
			if (CommonUtils.isNotEmpty((Object) paramString)) {
				if (paramString.length() <= 20) {
					// Creates the DAO on first use; it is then kept on WordBook and reused.
					if (book.loader == null) {
						book.loader = new LocalDbDao();
					}
					// -1 is the id used for a new book, whereas menu case 2 re-saves with an
					// existing id.
					book.loader.saveWordBook(paramString, -1);
					book.startLoading();
				} else {
					book.showToast(R.string.word_book_label_add2);
				}
			} else {
				book.showToast(R.string.word_book_label_add);
			}
		} catch (Exception e) {
		}
	}
}

/*
 * Acts on the choice pos from a book's option dialog, for the book at position. Choices 0 to 2 act
 * at once: set the default book, store the play dictionary, or re-save the book. Choices 3 and 4
 * open a second confirmation dialog whose listener keeps this object to reach the WordBook.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

class WordBookItemClickListener implements IOSDialog.DialogItemClickListener {
	
	final WordBook	book;
	
	private final int	position;
	
	WordBookItemClickListener(WordBook book, int position) {
		this.book = book;
		this.position = position;
	}
	
	@Override
	public void confirm(String data, int pos) {
		switch (pos) {
		case 0:
			try {
				if (book.bookList.get(position).getBookName().contains("#_%")) {
					book.showToast(R.string.word_book_label_remember);
					return;
				}
				// Stores the book id, not the list index; message 18 then lets the WordBook
				// handler refresh.
				PrefsHelper.putIntPref("default_word_book", book.bookList.get(position).getBookId());
				book.handler.sendEmptyMessage(18);
				book.showToast(R.string.word_book_label_view);
			} catch (Exception e) {
			}
			break;
		case 1:
			// Stores WordBook.selectedBookKey, not anything taken from this row's book.
			PrefsHelper.putStringPref("lock_play_dict", book.selectedBookKey);
			book.showToast(R.string.word_book_label_play);
			break;
		case 2:
			// Re-saves under the book's existing id, unlike the -1 used for new books.
			book.loader.saveWordBook(book.bookList.get(position).getBookName(), book.bookList.get(position).getBookId());
			book.startLoading();
			break;
		case 3:
			IOSDialog.showSelectDialog(book, data, ResourceHelper.getString(R.string.word_book_item_label3),
					new WordBookEnableListener(this, position));
			break;
		case 4:
			IOSDialog.showSelectDialog(book, data, ResourceHelper.getString(R.string.word_book_item_label2),
					new WordBookDeleteListener(this, position));
			break;
		default:
			break;
		}
	}
}

/*
 * Confirms deletion of the book at a fixed list position. It reaches the WordBook through the item
 * menu listener that created it.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

class WordBookDeleteListener implements IOSDialog.DialogClickListener {
	
	private final int				position;
	
	final WordBookItemClickListener	parent;
	
	WordBookDeleteListener(WordBookItemClickListener wordBookItemClickListener, int position) {
		parent = wordBookItemClickListener;
		this.position = position;
	}
	
	@Override
	public void cancel() {
	}
	
	@Override
	public void confirm(String data) {
		try {
			// The book named by db_all_name cannot be deleted; the user only gets a toast.
			if (parent.book.bookList.get(position).getBookName().equals(ResourceHelper.getString(R.string.db_all_name))) {
				parent.book.showToast(R.string.dialog_tip_delete);
				return;
			} else {
				// If the deleted book is the stored default, the preference is reset to 0 so it no
				// longer names a removed id.
				if (PrefsHelper.getIntPref("default_word_book", 0) == parent.book.bookList.get(position).getBookId())
					PrefsHelper.putIntPref("default_word_book", 0);
				// Mode 2 here, whereas WordBookEnableListener passes 1 to the same call.
				parent.book.loader.removeWordsFromBook(parent.book.bookList.get(position).getBookId(), 2);
				parent.book.startLoading();
			}
		} catch (Exception e) {
		}
	}
}

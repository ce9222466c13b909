/*
 * Reacts to messages about the word book list posted to this handler: code 1 records the list size
 * and shows the list, code 2 shows the empty state with a message, and code 18 attaches or
 * refreshes the list adapter.
 */
package com.ixtenia.ncenglish.tools.word;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;

class WordBookHandler extends Handler {
	final WordBook wordBook;

	WordBookHandler(WordBook wordbook) {
		wordBook = wordbook;

	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Code 1 stores the size under "soft_word" and then posts code 18 rather than touching the
		// adapter itself, so the refresh runs as a later message.
		case 1:
			PrefsHelper.putIntPref("soft_word", this.wordBook.bookList.size());
			this.wordBook.emptyLayout.showList();
			this.wordBook.handler.sendEmptyMessage(18);
			break;
		case 2:
			this.wordBook.emptyLayout.showEmpty();
			this.wordBook.emptyLayout.setEmptyText(R.string.empty_data_info);
			break;
		case 18:
			// The adapter is made only on the first code 18; later ones just tell it the data
			// changed.
			if (this.wordBook.bookAdapter == null) {
				this.wordBook.bookAdapter = new WordBookListAdapter(this.wordBook);
				this.wordBook.bookListView.setAdapter(this.wordBook.bookAdapter);
			} else {
				this.wordBook.bookAdapter.notifyDataSetChanged();
			}
			break;
		}
		super.handleMessage(msg);
	}
}

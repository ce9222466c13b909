/*
 * On confirm, opens the WordNetDownload screen from WordBook and plays its start transition;
 * cancel does nothing.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.Intent;

import com.ixtenia.ncenglish.more.WordNetDownload;
import com.ixtenia.ncenglish.widget.IOSDialog;

class WordBookDownloadListener implements IOSDialog.DialogClickListener {
	
	final WordBook book;
	
	WordBookDownloadListener(WordBook book) {
		this.book = book;
	}
	
	@Override
	public void cancel() {
	}
	
	@Override
	public void confirm(String paramString) {
		book.startActivity(new Intent(book, WordNetDownload.class));
		book.onStartAnim();
	}
}

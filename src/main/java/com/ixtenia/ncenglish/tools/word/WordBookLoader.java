/*
 * Runnable that reads all word books into WordBook.bookList and reports through WordBook.handler.
 * It sends message 1 for a non-empty list and 2 for a null or empty list or a thrown exception.
 */
package com.ixtenia.ncenglish.tools.word;

class WordBookLoader implements Runnable {
	
	final WordBook book;
	
	WordBookLoader(WordBook book) {
		this.book = book;
	}
	
	@Override
	public void run() {
		try {
			book.bookList = book.loader.loadWordBooks();
			
			if (book.bookList == null || book.bookList.size() < 1) {
				book.handler.sendEmptyMessage(2);
				return;
			}
			book.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			book.handler.sendEmptyMessage(2);
		}
	}
}

/*
 * Loads WordStatic's day records for the current book, passing null as the second query argument.
 * It reports 1 when records exist, and 2 when there are none or the query throws, so the handler
 * falls back to sample charts.
 */
package com.ixtenia.ncenglish.tools.word;

class WordStaticLoader implements Runnable {
	
	final WordStatic wordStatic;
	
	WordStaticLoader(WordStatic ws) {
		wordStatic = ws;
	}
	
	@Override
	public void run() {
		try {
			wordStatic.records = wordStatic.dataHelper.getDayRecords(wordStatic.book.getBookId(), null);
			if (wordStatic.records == null || wordStatic.records.size() < 1) {
				wordStatic.handler.sendEmptyMessage(2);
				return;
			}
			wordStatic.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			wordStatic.handler.sendEmptyMessage(2);
		}
	}
}

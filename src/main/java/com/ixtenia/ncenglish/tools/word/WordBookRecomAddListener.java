/*
 * Saves the recommended book at a fixed index as a new local book with id -1. Its name packs three
 * fields as name#_%count#_%code, the format WordBookListAdapter later splits: name A, count 120
 * and code x give A#_%120#_%x.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.widget.IOSDialog;

class WordBookRecomAddListener implements IOSDialog.DialogClickListener {
	
	private final int			position;
	
	final WordBookRecom recom;
	
	WordBookRecomAddListener(WordBookRecom recom, int position) {
		this.recom = recom;
		this.position = position;
	}
	
	@Override
	public void cancel() {
	}
	
	@Override
	public void confirm(String data) {
		try {
			if (recom.loader == null) {
				recom.loader = new LocalDbDao();
			}
			recom.loader.saveWordBook(recom.bookNames[position] + "#_%" + recom.bookCounts[position] + "#_%" + recom.bookCodes[position], -1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * On click, saves the word currently shown on the word screen to the local word list. It copies
 * the word, phonetic and meaning into a new entry, then shows a success toast, or a failure toast
 * if anything throws.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;

class WordOnlineSaveListener implements View.OnClickListener {
	final WordOnline wordOnline;

	WordOnlineSaveListener(WordOnline wordonline) {
		this.wordOnline = wordonline;
	}

	@Override
	public void onClick(View v) {
		try {
			// With no current word the click does nothing, not even a toast.
			if (this.wordOnline.currentLearn != null) {
				LocalDbDao helper = new LocalDbDao();
				WordUserLearn learn = new WordUserLearn();
				learn.setWord(this.wordOnline.currentLearn.getWord());
				// Square brackets are stripped from the phonetic, so "[a]" becomes "a"; a null
				// phonetic throws and gives the failure toast.
				learn.setYb(this.wordOnline.currentLearn.getYb().replace("[", "").replace("]", ""));
				learn.setWordZh(this.wordOnline.currentLearn.getWordZh() + "\n\n" + "");
				learn.setSentence("");
				helper.saveNewWord(learn);
				this.wordOnline.showToast(R.string.word_save_succeed);
			}
		} catch (Exception e) {
			this.wordOnline.showToast(R.string.word_save_failed);
		}
	}
}

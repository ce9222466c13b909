/*
 * Background task that builds the shared proverb word list from two parallel string-array
 * resources and groups it through EnglishProverb.groupWords. It then reports to the activity's
 * handler: message 1 after grouping, or message 2 when the list is empty or any step throws.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WordUserLearn;

import java.util.ArrayList;

class ProverbDataLoader implements Runnable {
	final EnglishProverb proverb;

	ProverbDataLoader(EnglishProverb proverb) {
		this.proverb = proverb;
	}

	public void run() {
		try {
			String[] words = this.proverb.getResources().getStringArray(
					R.array.proverb_words);
			String[] meanings = this.proverb.getResources().getStringArray(
					R.array.proverb_meanings);

			EnglishProverb.wordList = new ArrayList<WordUserLearn>(
					words.length);

			// Pairs words[i] with meanings[i], so the meanings array must be at least as long as
			// the words array; otherwise the index throws and message 2 is sent.
			for (int i = 0; i < words.length; i++) {
				WordUserLearn bean = new WordUserLearn();
				bean.setWord(words[i]);
				bean.setWordZh(meanings[i]);

				EnglishProverb.wordList.add(bean);
			}

			// Right after the loop this reaches the failure branch only when the words array had
			// no entries.
			if ((EnglishProverb.wordList == null)
					|| (EnglishProverb.wordList.size() < 1)) {
				this.proverb.handler.sendEmptyMessage(2);

				return;
			}

			this.proverb.groupWords();
			this.proverb.handler.sendEmptyMessage(1);

			return;
		} catch (Exception e) {
			this.proverb.handler.sendEmptyMessage(2);
		}
	}
}

/*
 * Background load for GameRandomWord that fills fetchedWords for the keyword, then sends message 1
 * to the game's handler if any word arrived, or 2 otherwise.
 */
package com.ixtenia.ncenglish.tools;

class GameRandomWordLoadTask implements Runnable {

	final GameRandomWord word;

	GameRandomWordLoadTask(GameRandomWord pThis, String keyword) {
		word = pThis;
		this.keyword = keyword;
	}

	private final String keyword;

	@Override
	public void run() {
		try {
			// Without a word book it uses queryWordInfo, otherwise queryWordList.
			if (word.wordBook == null) {
				word.fetchedWords = word.statsRecorder.queryWordInfo(keyword);
			} else {
				word.fetchedWords = word.statsRecorder.queryWordList(keyword, 2, 0, 0);
			}
			if (word.fetchedWords != null && word.fetchedWords.size() >= 1) {
				word.handler.sendEmptyMessage(1);
			} else {
				word.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			word.handler.sendEmptyMessage(2);
		}
	}

}

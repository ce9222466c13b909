/*
 * Background load for GameWordLine that fills fetchedWords for the keyword, then sends message 1
 * to the game's handler if any word arrived, or 2 otherwise.
 */
package com.ixtenia.ncenglish.tools;

class GameWordLineLoadTask implements Runnable {

	final GameWordLine line;

	GameWordLineLoadTask(GameWordLine pThis, String lv) {
		line = pThis;
		keyword = lv;
	}

	private final String keyword;

	@Override
	public void run() {
		try {
			// Without a word book it uses queryWordInfo, otherwise queryWordList.
			if (line.wordBook == null) {
				line.fetchedWords = line.statsRecorder.queryWordInfo(keyword);
			} else {
				line.fetchedWords = line.statsRecorder.queryWordList(keyword, 2, 0, 0);
			}
			if (line.fetchedWords != null && line.fetchedWords.size() >= 1) {
				line.handler.sendEmptyMessage(1);
			} else {
				line.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			line.handler.sendEmptyMessage(2);
		}
	}

}

/*
 * Runs on a worker thread: picks a query by the owner's listType, loads the rows into owner.words,
 * and on a non-empty result builds sections and sends message 1, otherwise message 2.
 */
package com.ixtenia.ncenglish.book;

class WordLoadTask implements Runnable {

	final WordListFragment owner;

	WordLoadTask(WordListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		String sql = "";

		switch (owner.listType) {

			case 1:
				// Example: startId 100 and dayMax 20 give ids 100 to 120 inclusive, capped at 20
				// rows by the limit.
				sql = "SELECT wordZh,yb,ybEn,wordId,word,id FROM " + owner.tableName
						+ " where id between " + owner.startId + " AND "
						+ (owner.startId + owner.dayMax) + " limit " + owner.dayMax;
				break;
			case 2:
				sql = "SELECT wordZh,yb,ybEn,wordId,word,id FROM " + owner.tableName
						+ " where count >= 1";
				break;
			case 3:
				sql = "SELECT wordZh,yb,ybEn,wordId,word,id FROM " + owner.tableName
						+ " where count < 1";
				break;
			case 4:
				sql = "SELECT wordZh,yb,ybEn,wordId,word,id FROM " + owner.tableName
						+ " where hard = 2";
				break;
			case 5:
				sql = "SELECT wordZh,yb,ybEn,wordId,word,id FROM " + owner.tableName
						+ " where easy = 1";
				break;

		}

		owner.words = owner.wordDao.queryWordList(sql, 2, 0, 0);

		if (owner.words != null && owner.words.size() >= 1) {
			owner.buildSections();
			owner.handler.sendEmptyMessage(1);
		} else {
			owner.handler.sendEmptyMessage(2);
		}
	}
}

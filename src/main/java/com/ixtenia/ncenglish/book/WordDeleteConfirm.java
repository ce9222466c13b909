package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.widget.IOSDialog.DialogClickListener;

/**
 * position was captured when the dialog opened and indexes owner.words.
 */
class WordDeleteConfirm implements DialogClickListener {

	final WordListFragment owner;
	private final int position;
	private final int type;

	WordDeleteConfirm(WordListFragment owner, int position, int type) {
		this.owner = owner;
		this.position = position;
		this.type = type;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void confirm(String value) {
		try {
			if (owner.wordDao == null) {
				owner.wordDao = new WordDao();
			}

			// The mark change is persisted before the row leaves the list. The sections are then
			// rebuilt and handed to a new adapter. Removing the last row switches to the empty view.
			owner.wordDao.updateWordProgress(owner.tableName,
					owner.words.get(position), type, 0);

			owner.words.remove(position);
			if (owner.words.size() >= 1) {
				owner.buildSections();
				owner.handler.sendEmptyMessage(1);
			} else {
				owner.emptyLayout.showEmpty();
			}
		} catch (Exception e) {
		}
	}
}

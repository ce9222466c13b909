/*
 * Background job for GrammarNote. It prepares the data, queries notes with an empty filter and
 * mode 2 into owner.noteList, and reports through owner.handler3: 1 when rows came back, 2 when
 * none did or anything threw, 3 when the data is not ready.
 */
package com.ixtenia.ncenglish.tools;

class GrammarNoteLoader implements Runnable {
	final GrammarNote owner;

	GrammarNoteLoader(GrammarNote note) {
		this.owner = note;
	}

	@Override
	public void run() {
		try {
			this.owner.prepareData();
			if (this.owner.isDataReady()) {
				// noteList is assigned before the message is sent, so the handler refreshes the
				// adapter with the new list in place.
				this.owner.noteList = this.owner.queryGrammarExams("", 2);
				if ((this.owner.noteList == null)
						|| (this.owner.noteList.size() < 1)) {
					this.owner.handler3.sendEmptyMessage(2);
				} else
					this.owner.handler3.sendEmptyMessage(1);

			} else
				this.owner.handler3.sendEmptyMessage(3);
		} catch (Exception e) {
			this.owner.handler3.sendEmptyMessage(2);
		}
	}
}

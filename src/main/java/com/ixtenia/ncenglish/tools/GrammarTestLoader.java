/*
 * Background job for GrammarTest. It prepares the data, loads questions for the given filter and
 * mode into owner.questions, and posts to owner.handler4: 1 when at least one question came back,
 * 2 when none did or anything threw, 3 when owner.isDataReady() is false.
 */
package com.ixtenia.ncenglish.tools;

class GrammarTestLoader implements Runnable{

	private final String filter;
	private final int mode;
	final GrammarTest owner;

	GrammarTestLoader(GrammarTest test, String filter,
			int mode) {
		this.owner = test;
		this.filter = filter;
		this.mode = mode;
	}

	@Override
	public void run() {
		try {
			
			this.owner.prepareData();
			if (this.owner.isDataReady()) {
				// questions is set before the message goes out, so GrammarTestHandler sees the new
				// list when it handles code 1.
				this.owner.questions = this.owner
						.queryGrammarExams(this.filter, this.mode);
				if ((this.owner.questions == null)
						|| (this.owner.questions.size() < 1)) {
					this.owner.handler4.sendEmptyMessage(2);
				} else
					this.owner.handler4.sendEmptyMessage(1);
			} else {
				this.owner.handler4.sendEmptyMessage(3);
			}
		} catch (Exception e) {
			this.owner.handler4.sendEmptyMessage(2);
		}
	}
}

/*
 * Retry action for the empty-state layout of EnglishWriteMain: it reloads the data with
 * loadData(false). emptyDo does nothing.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class MainEmptyListener implements EmptyLayout.onEmptyListener {
	final EnglishWriteMain main;

	MainEmptyListener(EnglishWriteMain main) {
		this.main = main;
	}

	@Override
	public void emptyDo() {
	}

	@Override
	public void reflesh() {
		main.loadData(false);
	}
}

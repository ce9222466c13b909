/*
 * Retry hook for the writing list's empty layout. reflesh shows the loading state and reloads
 * through loadPage(false, 2); emptyDo does nothing.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class WriteEmptyListener implements EmptyLayout.onEmptyListener {
	final EnglishWrite write;

	WriteEmptyListener(EnglishWrite write) {
		this.write = write;
	}

	public void emptyDo() {
	}

	public void reflesh() {
		this.write.emptyLayout.showLoading();
		this.write.loadPage(false, 2);
	}
}

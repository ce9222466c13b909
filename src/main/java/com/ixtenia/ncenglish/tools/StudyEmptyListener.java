/*
 * Empty-layout retry for TEDStudy: it resets page to 1, calls loadData(false, 2) and shows
 * loading. emptyDo does nothing.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.widget.EmptyLayout.onEmptyListener;

class StudyEmptyListener implements onEmptyListener {
	final TEDStudy owner;

	StudyEmptyListener(TEDStudy l) {
		owner = l;
	}

	@Override
	public void emptyDo() {

	}

	@Override
	public void reflesh() {
		owner.page = 1;
		owner.loadData(false, 2);
		owner.emptyLayout.showLoading();
	}
}

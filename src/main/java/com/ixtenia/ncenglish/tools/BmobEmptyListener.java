/*
 * Handles retry from the owner's empty layout. A refresh shows the loading view and then calls
 * loadMusic(1). emptyDo does nothing.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.widget.EmptyLayout.onEmptyListener;

class BmobEmptyListener implements onEmptyListener {
	final TEDBmob owner;

	BmobEmptyListener(TEDBmob l) {
		owner = l;
	}

	@Override
	public void emptyDo() {

	}

	@Override
	public void reflesh() {
		owner.emptyLayout.showLoading();
		owner.loadMusic(1);
	}
}

/*
 * Scrolls the index list back to its first row on click, first posting message 18 so the handler
 * refreshes the existing adapter.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.view.View;

class MeiwenIndexBackToTopListener implements View.OnClickListener {
	final MeiwenIndex index;

	MeiwenIndexBackToTopListener(MeiwenIndex index) {
		this.index = index;
	}

	@Override
	public void onClick(View arg0) {
		if (index.adapter != null && index.listView != null) {
			index.handler.sendEmptyMessage(18);
			index.listView.setSelection(0);
		}
	}
}

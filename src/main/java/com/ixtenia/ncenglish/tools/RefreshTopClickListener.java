/*
 * Asks the handler to refresh the article adapter, then jumps the list to its first row. It does
 * nothing until both the adapter and the list view exist.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class RefreshTopClickListener implements View.OnClickListener {
	final EnglishWriteInfo info;

	RefreshTopClickListener(EnglishWriteInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (info.adapter != null && info.listView != null) {
			info.handler
					.sendEmptyMessage(18);
			info.listView.setSelection(0);
		}
	}
}

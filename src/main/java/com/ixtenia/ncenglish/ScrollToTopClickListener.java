/*
 * Jumps the lyric list to its first line and queues message 18 to refresh the adapter's lines or
 * highlight. Does nothing until both the adapter and the list exist.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {

	final NewsContent content;

	ScrollToTopClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		if (null != content.lrcAdapter&& null != content.lrcListView) {
			content.handler.sendEmptyMessage(18);
			content.lrcListView.setSelection(0);
		}
	}
}

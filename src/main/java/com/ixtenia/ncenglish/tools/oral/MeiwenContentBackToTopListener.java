/*
 * Scrolls the content screen's list back to its first row when clicked, after posting message 18
 * to that screen's handler.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.view.View;

class MeiwenContentBackToTopListener implements View.OnClickListener {
	final MeiwenContent content;

	MeiwenContentBackToTopListener(MeiwenContent content) {
		this.content = content;
	}

	@Override
	public void onClick(View arg0) {
		if (content.adapter != null && content.listView != null) {
			content.handler.sendEmptyMessage(18);
			content.listView.setSelection(0);
		}
	}
}

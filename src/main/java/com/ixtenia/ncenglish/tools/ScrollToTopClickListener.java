/*
 * On click, scrolls the DailyMeiwen scroll view back to its top-left corner, and ignores clicks
 * made before that view exists.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {

	final DailyMeiwen page;

	ScrollToTopClickListener(DailyMeiwen page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (page.scrollView != null) {
			page.scrollView.scrollTo(0, 0);
		}
	}
}

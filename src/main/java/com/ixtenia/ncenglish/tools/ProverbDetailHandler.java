/*
 * Main-thread handler for the proverb detail screen that dispatches on msg.what. Message 1
 * finishes loading and sets up the pager, 2 shows the empty state, 997 sets the dots bar GONE
 * after its slide-out, and 10 clicks the previous button.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

class ProverbDetailHandler extends Handler {
	final EnglishProverbDetail detail;

	ProverbDetailHandler(EnglishProverbDetail detail) {
		this.detail = detail;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.detail.dismissDialog();
			this.detail.emptyLayout.showList();
			// A null or empty word list switches back to the empty view, even though showList was
			// just called.
			if ((this.detail.words == null) || (this.detail.words.size() < 1)) {
				this.detail.emptyLayout.showEmpty();
				break;
			}

			// The initial label is 1/N, for example 1/25 for 25 words; page selection rewrites it
			// later.
			this.detail.backButton.setText("1/" + this.detail.words.size());

			// A fresh cache of 40 slots is created before the adapter is attached, so pages built
			// for this list start uncached.
			this.detail.viewCache = new SparseArray<>(40);
			this.detail.viewPager.setAdapter(this.detail.pageListener);

			this.detail.viewPager.setCurrentItem(this.detail.startPosition);

			break;
		case 2:
			this.detail.emptyLayout.showEmpty();
			this.detail.dismissDialog();
			break;
		case 997:
			this.detail.dotsLayout.setVisibility(View.GONE);
			break;
		case 10:
			this.detail.prevButton.performClick();
		}
		super.handleMessage(msg);
	}
}

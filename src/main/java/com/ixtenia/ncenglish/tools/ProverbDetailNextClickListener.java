/*
 * Advances the detail pager by one page and keeps startPosition as the current index. It does
 * nothing for a null or empty list.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ProverbDetailNextClickListener implements View.OnClickListener {
	final EnglishProverbDetail detail;

	ProverbDetailNextClickListener(EnglishProverbDetail detail) {
		this.detail = detail;
	}

	public void onClick(View v) {
		if ((this.detail.words == null) || (this.detail.words.size() < 1)) {
			return;
		}

		// With 10 words, indices 0 to 8 advance; at index 9 a toast is shown and the position is
		// unchanged.
		if (this.detail.startPosition < this.detail.words.size() - 1) {
			EnglishProverbDetail owner = this.detail;
			owner.startPosition = (owner.startPosition + 1);
			this.detail.viewPager
					.setCurrentItem(this.detail.startPosition);
		} else {
			this.detail.showToast("已经是最后一题了!");
		}
	}
}

/*
 * Moves the detail pager back one page by decrementing startPosition. It does nothing for a null
 * or empty list.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ProverbDetailPrevClickListener implements View.OnClickListener {
	final EnglishProverbDetail detail;

	ProverbDetailPrevClickListener(EnglishProverbDetail detail) {
		this.detail = detail;
	}

	public void onClick(View v) {
		if ((this.detail.words == null) || (this.detail.words.size() < 1)) {
			return;
		}

		// Only index 1 or above can step back; at index 0 a toast is shown and the position stays
		// 0.
		if (this.detail.startPosition >= 1) {
			EnglishProverbDetail owner = this.detail;
			owner.startPosition = (owner.startPosition - 1);
			this.detail.viewPager
					.setCurrentItem(this.detail.startPosition);
		} else {
			this.detail.showToast("已经是第一题了!");
		}
	}
}

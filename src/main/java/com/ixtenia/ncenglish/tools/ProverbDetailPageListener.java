/*
 * Keeps the detail screen in step with the pager: each page selection stores the index and
 * refreshes two labels.
 */
package com.ixtenia.ncenglish.tools;

class ProverbDetailPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final EnglishProverbDetail detail;

	ProverbDetailPageListener(EnglishProverbDetail detail) {
		this.detail = detail;
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public void onPageSelected(int arg0) {
		// startPosition is stored before the empty check, so it follows the pager even when there
		// are no words.
		this.detail.startPosition = arg0;
		if ((this.detail.words == null) || (this.detail.words.size() < 1)) {
			return;
		}

		// The zero-based index is shown one-based, so index 4 of 20 words reads 5/20.
		this.detail.backButton
				.setText(new StringBuilder(String.valueOf(arg0 + 1))
						.append("/").append(this.detail.words.size())
						.toString());

		this.detail.counterText
				.setText(new StringBuilder(String.valueOf(this.detail
						.tran2("拖动跳转页数,当前页码:"))).append(arg0 + 1).toString());
	}

	public void onPageScrollStateChanged(int arg0) {

	}
}

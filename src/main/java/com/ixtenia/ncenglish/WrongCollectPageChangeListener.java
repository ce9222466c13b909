/*
 * Keeps the wrong-answer screen's currentPage in step with the pager, and updates the counter and
 * the page label whenever a page is selected. The scroll callbacks do nothing.
 */
package com.ixtenia.ncenglish;

class WrongCollectPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final ActivityWrongCollect wrongCollect;

	WrongCollectPageChangeListener(ActivityWrongCollect wrongCollect) {
		this.wrongCollect = wrongCollect;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		wrongCollect.currentPage = position;
		if (wrongCollect.exercises != null && wrongCollect.exercises.size() >= 1) {
			// Shows the 1-based position over the total; for example, position 2 of 7 shows 3/7.
			// The label text before the number goes through tran2.
			wrongCollect.answerButton.setText(new StringBuilder(String.valueOf(position + 1)).append("/").append(wrongCollect.exercises.size())
					.toString());
			wrongCollect.pageText.setText(wrongCollect.tran2("拖动跳转题号,当前题号:") + (position + 1));
		}
	}

}

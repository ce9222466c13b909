/*
 * Moves the wrong-answer pager forward one page, or shows a last-item toast when already at the
 * end. With no exercises it does nothing.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class WrongCollectNextListener implements View.OnClickListener {

	final ActivityWrongCollect wrongCollect;

	WrongCollectNextListener(ActivityWrongCollect wrongCollect) {
		this.wrongCollect = wrongCollect;
	}

	@Override
	public void onClick(View v) {// 下一题
		if (wrongCollect.exercises != null && wrongCollect.exercises.size() >= 1) {
			// currentPage can rise only to size - 1; for example, with 5 exercises, page 4 is the
			// last.
			if (wrongCollect.currentPage < wrongCollect.exercises.size() - 1) {
				wrongCollect.currentPage++;
				wrongCollect.viewPager.setCurrentItem(wrongCollect.currentPage);
			} else {
				wrongCollect.showToast("已经是最后一题了!");
			}
		}
	}

}

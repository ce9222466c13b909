/*
 * Moves the wrong-answer pager back one page, or shows a first-item toast at page 0. With no
 * exercises it does nothing.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class WrongCollectPrevListener implements View.OnClickListener {

	final ActivityWrongCollect wrongCollect;

	WrongCollectPrevListener(ActivityWrongCollect wrongCollect) {
		this.wrongCollect = wrongCollect;
	}

	@Override
	public void onClick(View v) {// 上一题
		if (wrongCollect.exercises != null && wrongCollect.exercises.size() >= 1) {
			// A currentPage of -1, as set after a delete, also takes the toast branch.
			if (wrongCollect.currentPage >= 1) {
				wrongCollect.currentPage--;
				wrongCollect.viewPager.setCurrentItem(wrongCollect.currentPage);
			} else {
				wrongCollect.showToast("已经是第一题了!");
			}
		}
	}

}

/*
 * Opens the option dialog for the exercise on the current page, passing its position and its id.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.bean.Exercise;

class WrongCollectRetryListener implements View.OnClickListener {

	final ActivityWrongCollect wrongCollect;

	WrongCollectRetryListener(ActivityWrongCollect wrongCollect) {
		this.wrongCollect = wrongCollect;
	}

	@Override
	public void onClick(View v) {
		try {
			// Only the upper bound is checked. With currentPage at -1, as after a delete,
			// exercises.get throws and the catch drops the click.
			if (wrongCollect.currentPage <= wrongCollect.exercises.size() - 1) {
				wrongCollect.showOptionDialog(wrongCollect.currentPage, wrongCollect.exercises.get(wrongCollect.currentPage).getId());
			}
		} catch (Exception e) {
			// 忽略
		}
	}

}

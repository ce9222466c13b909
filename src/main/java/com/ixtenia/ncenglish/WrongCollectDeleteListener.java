/*
 * After the dialog is confirmed, deletes one wrong-answer record and rebuilds the pager from the
 * exercises that remain.
 */
package com.ixtenia.ncenglish;

import android.content.DialogInterface;
import android.util.SparseArray;

class WrongCollectDeleteListener implements DialogInterface.OnClickListener {

	final ActivityWrongCollect wrongCollect;
	private final int exerciseId;
	private final int position;

	WrongCollectDeleteListener(ActivityWrongCollect wrongCollect, int exerciseId, int position) {
		this.wrongCollect = wrongCollect;
		this.exerciseId = exerciseId;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// The list and the pager change only when the data manager reports that the delete
			// succeeded. Any exception stops the update at the step where it happened.
			if (wrongCollect.dataManager.deleteWrongCollect(exerciseId)) {
				// Removing an item shifts the positions of the items after it. So currentPage is
				// cleared to -1 and the position-keyed view cache is replaced with an empty one
				// sized to the new count.
				wrongCollect.currentPage = -1;
				wrongCollect.exercises.remove(position);
				if (wrongCollect.exercises.size() >= 1) {
					wrongCollect.pageViews = new SparseArray<>(wrongCollect.exercises.size());
					wrongCollect.viewPager.setAdapter(wrongCollect.pageListener);
				} else {
					wrongCollect.emptyLayout.showEmpty();
				}
			}
		} catch (Exception e) {
			// 忽略
		}
	}

}

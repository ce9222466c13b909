/*
 * Loads the wrong-answer exercises, shuffles their options and posts message 2. On any exception
 * it still posts message 2, so the handler chooses between the list state and the empty state.
 */
package com.ixtenia.ncenglish;

class WrongCollectLoadRunnable implements Runnable {

	final ActivityWrongCollect wrongCollect;

	WrongCollectLoadRunnable(ActivityWrongCollect wrongCollect) {
		this.wrongCollect = wrongCollect;
	}

	@Override
	public void run() {// 加载错题数据
		try {
			wrongCollect.exercises = wrongCollect.dataManager.loadWrongExercises();
			wrongCollect.shuffleOptions();
			wrongCollect.handler.sendEmptyMessage(2);
		} catch (Exception e) {
			wrongCollect.handler.sendEmptyMessage(2);
		}
	}

}

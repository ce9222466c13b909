/*
 * Resets TEDStudy to page 1, then starts the refresh layout's automatic refresh.
 */
package com.ixtenia.ncenglish.tools;

class StudyResetPageTask implements Runnable {
	final TEDStudy owner;

	StudyResetPageTask(TEDStudy l) {
		owner = l;
	}

	@Override
	public void run() {
		owner.page = 1;
		owner.refreshLayout.autoRefresh();
	}

}

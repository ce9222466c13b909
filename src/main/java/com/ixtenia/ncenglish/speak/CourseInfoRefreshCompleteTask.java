package com.ixtenia.ncenglish.speak;

/**
 * Ends the pull-to-refresh; while nothing is listed yet it starts the first load.
 */
class CourseInfoRefreshCompleteTask implements Runnable {
	final CourseInfo owner;

	CourseInfoRefreshCompleteTask(CourseInfo owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refreshLayout.refreshComplete();
		if (owner.courses == null || owner.courses.isEmpty()) {
			owner.page = 0;
			owner.loadCourses(true, 1);
		}
	}
}

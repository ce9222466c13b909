/*
 * Both callbacks of CourseInfo's empty view do the same reload. They show the loading view, reset
 * page to 0 and run a type-1 load.
 */
package com.ixtenia.ncenglish.speak;

import com.ixtenia.ncenglish.widget.EmptyLayout;

/**
 * Retry from the empty or error view.
 */
class CourseInfoEmptyListener implements EmptyLayout.onEmptyListener {
	final CourseInfo owner;

	CourseInfoEmptyListener(CourseInfo owner) {
		this.owner = owner;
	}

	@Override
	public void emptyDo() {
		reflesh();
	}

	@Override
	public void reflesh() {
		owner.emptyLayout.showLoading();
		// page is reset before loadCourses so the load starts at the first page.
		owner.page = 0;
		owner.loadCourses(true, 1);
	}
}

/*
 * Load-more on CourseInfo's list runs a non-refresh load of type 2, which appends rows.
 */
package com.ixtenia.ncenglish.speak;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class CourseInfoLoadListener implements LoadMoreListener {
	final CourseInfo owner;

	CourseInfoLoadListener(CourseInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.loadCourses(false, 2);
	}
}

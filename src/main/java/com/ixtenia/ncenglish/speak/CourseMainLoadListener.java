/*
 * Load-more on CourseMain's list runs a non-refresh load of type 2, which appends rows.
 */
package com.ixtenia.ncenglish.speak;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class CourseMainLoadListener implements LoadMoreListener {
	final CourseMain owner;

	CourseMainLoadListener(CourseMain owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.loadCourses(false, 2);
	}
}

/*
 * Pull-to-refresh for CourseMain. A refresh resets owner.page to 0 and runs a type-1 load.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

/**
 * Pull-to-refresh reloads from the first page.
 */
class CourseMainPtrHandler implements PullRefreshListener {
	final CourseMain owner;

	CourseMainPtrHandler(CourseMain owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(RefreshView refreshView) {
		owner.page = 0;
		owner.loadCourses(true, 1);
	}

	@Override
	public boolean canRefresh(RefreshView refreshView, View content, View header) {
		// A pull is taken only when the content cannot scroll up, that is, when it sits at its
		// top. Otherwise the gesture scrolls the list.
		return !ScrollUtils.canScrollUp(content);
	}
}

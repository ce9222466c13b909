/*
 * Handles CourseInfo's course query. A result is stored in pendingCourses and handed to
 * finishLoad, and both indicators are stopped. A failure sends message 3 to the owner's handler.
 */
package com.ixtenia.ncenglish.speak;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.OralCourse;

import java.util.List;

/**
 * loadType 1 is a refresh (the list starts over), 2 a load-more (rows are appended).
 */
class CourseInfoFindListener extends FindListener<OralCourse> {
	final CourseInfo owner;
	final int loadType;

	CourseInfoFindListener(CourseInfo owner, int loadType) {
		this.owner = owner;
		this.loadType = loadType;
	}

	@Override
	public void onSuccess(List<OralCourse> list) {
		// finishLoad reads pendingCourses, so it is set first.
		owner.pendingCourses = list;
		// true only for loadType 1.
		owner.finishLoad(loadType == 1);
		owner.refreshLayout.refreshComplete();
		owner.refreshLayout.loadMoreComplete();
	}

	@Override
	public void onError(int code, String msg) {
		owner.handler.sendEmptyMessage(3);
	}
}

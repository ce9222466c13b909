/*
 * Click listener for CourseInfo's star button. It starts TopicInfo and then runs the owner's start
 * animation.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.view.View;

/**
 * The star button opens the oral topics list.
 */
class CourseInfoActionClickListener implements View.OnClickListener {
	final CourseInfo owner;

	CourseInfoActionClickListener(CourseInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(owner, TopicInfo.class));
		owner.onStartAnim();
	}
}

/*
 * Back button of CourseInfo; the click is handed to the owner's onBackClick.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;

class CourseInfoBackClickListener implements View.OnClickListener {
	final CourseInfo owner;

	CourseInfoBackClickListener(CourseInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onBackClick();
	}
}

/*
 * Back button of CourseMain; the click is handed to the owner's onBackClick.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;

class CourseMainBackClickListener implements View.OnClickListener {
	final CourseMain owner;

	CourseMainBackClickListener(CourseMain owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onBackClick();
	}
}

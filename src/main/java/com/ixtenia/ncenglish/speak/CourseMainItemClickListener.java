/*
 * Row clicks on CourseMain's list start CourseIndex with the clicked course.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the course's lessons (CourseIndex reads the course from "bean").
 */
class CourseMainItemClickListener implements AdapterView.OnItemClickListener {
	final CourseMain owner;

	CourseMainItemClickListener(CourseMain owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or past the end of owner.courses start nothing. Positions are used as
		// indexes without subtracting header rows.
		if (position < owner.courses.size()) {
			owner.startActivity(new Intent(owner, CourseIndex.class).putExtra("bean", owner.courses.get(position)));
			owner.onStartAnim();
		}
	}
}

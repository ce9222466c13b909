package com.ixtenia.ncenglish.book;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.CourseIndex;

/**
 * A click starts CourseIndex with extras book 1 and bookPlace "1_88", then calls finishPage. The
 * new activity is requested before the fragment's page is finished.
 */
class OpenCourseIndexListener implements View.OnClickListener {
	final BookFragment outer;

	OpenCourseIndexListener(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(outer.getActivity(), CourseIndex.class);
		intent.putExtra("book", 1);
		intent.putExtra("bookPlace", "1_88");
		outer.startActivity(intent);
		outer.finishPage();
	}
}

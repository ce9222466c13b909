/*
 * Shows the course content layout on a themed screen, with the title bar set from the activity's
 * own title and no other setup.
 */
package com.ixtenia.ncenglish.speak;

import android.os.Bundle;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;

public class CourseContent extends ThemedActivity {

	@Override
	protected void initViewsAndEvents() {
		
	}
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.layout_course_content);
		initTitleBar(getTitle().toString());
	}
	

}

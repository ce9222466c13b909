package com.ixtenia.ncenglish.speak;

import android.os.Bundle;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;

public class CourseContent extends BaseActivity {

	/**
	 * Nothing to load here; the screen shows only its static layout.
	 */
	@Override
	protected void initData() {
		
	}
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.layout_course_content);
		initTitleBar();
	}
	

}

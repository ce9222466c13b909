/*
 * Opens one oral course handed over by the launching intent and titles the screen after it. It
 * sets up a paged view of course index entries with a depth page transition, then loads the
 * course's header image asynchronously through CourseIndexImageLoadListener. Further view setup is
 * deferred to a task posted from initViewsAndEvents.
 */
package com.ixtenia.ncenglish.speak;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.OralCourse;
import com.ixtenia.ncenglish.bean.OralCourseIndex;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.anim.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CourseIndex extends ThemedActivity {

	LinearLayout indicatorLayout;
	ViewPager viewPager;
	List<OralCourseIndex> courseIndexes;
	// 装载数据(课程)
	OralCourse course;
	EmptyLayout emptyLayout;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.layout_course_index);
		// 取出课程信息
		course = (OralCourse) getIntent().getExtras().getSerializable("bean");
		initTitleBar(course.getTitle());
		indicatorLayout = (LinearLayout) findViewById(R.id.layout_coursr_index_indicator);
		viewPager = (ViewPager) findViewById(R.id.layout_course_index_pager);
		emptyLayout = (EmptyLayout) findViewById(R.id.warning_layout);
		emptyLayout.setInfoView(viewPager);
		// 设置缓存页面数
		viewPager.setOffscreenPageLimit(4);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		// 课程索引数据
		courseIndexes = new ArrayList<OralCourseIndex>();
		courseIndexes.add(new OralCourseIndex());
		courseIndexes.add(new OralCourseIndex());
		courseIndexes.add(new OralCourseIndex());
		courseIndexes.add(new OralCourseIndex());
		courseIndexes.add(new OralCourseIndex());
		courseIndexes.add(new OralCourseIndex());
		courseIndexes.add(new OralCourseIndex());
		courseIndexes.add(new OralCourseIndex());
		// 加载头部大图
		initImageLoad();
		mImageloader.loadImage(course.getImageUri(), options,
				new CourseIndexImageLoadListener(this));
	}

	@Override
	protected void initViewsAndEvents() {
		// Posting to a Handler on this thread's looper runs CourseIndexUiTask after the current
		// message finishes, not inside this call.
		new Handler().post(new CourseIndexUiTask(this));
	}

}

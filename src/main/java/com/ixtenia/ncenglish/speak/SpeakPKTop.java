/*
 * Shows a course index's discussion screen as two swipeable tabs. Each tab is an OralFragment for
 * the same course index, with 0 for the lesson tab and 1 for the PK tab, and the titles come from
 * the pk_tabs array. onCreate reads the extras and sets up the pager and tab strip, and
 * initViewsAndEvents relies on both views having been found there. getCourse and getPosition
 * expose the values passed in the extras.
 */
package com.ixtenia.ncenglish.speak;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.OralCourse;
import com.ixtenia.ncenglish.bean.OralCourseIndex;
import com.ixtenia.ncenglish.discuss.OralFragment;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.ArrayList;

public class SpeakPKTop extends ThemedActivity {

	private ShanxueFloatTab tabStrip;// 标签页背景及切换
	private OralFragment pkFragment;
	private OralFragment lessonFragment;
	private ViewPager viewPager = null;
	private OralCourseIndex courseIndex;
	private OralCourse course;
	private int position = -1;

	/**
	 * @return the course
	 */
	public OralCourse getCourse() {
		return course;
	}

	@Override
	protected void initViewsAndEvents() {
		// Fragment order must match the order of the pk_tabs titles, since the adapter pairs them
		// by index.
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		lessonFragment = OralFragment.newInstance(courseIndex,
				0);
		pkFragment = OralFragment.newInstance(courseIndex,
				1);
		fragments.add(lessonFragment);
		fragments.add(pkFragment);
		String[] titles = com.ixtenia.ncenglish.util.ResourceHelper.getStringArray(R.array.pk_tabs);
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
				fragments, titles));
		tabStrip.setViewPager(viewPager);
		tabStrip.setVisibility(View.VISIBLE);
	}

	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discuss_main);

		Bundle bundle = getIntent().getExtras();

		course = (OralCourse) bundle.getSerializable("beanParent");
		courseIndex = (OralCourseIndex) bundle.getSerializable("bean");
		position = bundle.getInt("position", -1);

		initTitleBar(R.string.discuss_title);
		viewPager = (ViewPager) findViewById(R.id.vp_tab_content);
		// An offscreen limit of 2 keeps both tab fragments alive while swiping between them.
		viewPager.setOffscreenPageLimit(2);
		tabStrip = (ShanxueFloatTab) findViewById(R.id.tabs);
		tabStrip.setTextSize((int) com.ixtenia.ncenglish.util.ResourceHelper.getDimensionValue(R.dimen.tab_normal_textsize));
		tabStrip.setShouldExpand(true);
		tabStrip.setBackgroundColor(getTabColor(this));
		tabStrip.setDividerColor(0);
		// Indicator size is given in dp, converted to pixels for this screen's density.
		tabStrip.setIndicatorSize(CommonUtils.dpToPx(this, 4), CommonUtils.dpToPx(
				this, 1));
		btnRight.setVisibility(View.INVISIBLE);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onStop() {
		super.onStop();
		
		 try {
			// Marks the shared PronunciationPlayer as stopped and halts it when the screen is left. Errors
			// are ignored.
			PronunciationPlayer.getInstance().stopped = true;
			PronunciationPlayer soundPlayer = PronunciationPlayer
					.getInstance();
			if (soundPlayer != null) {
				soundPlayer.stopAll();
			}
		} catch (Exception e) {
		}
	}
}

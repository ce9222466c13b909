package com.ixtenia.ncenglish;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.data.WordRecordBean2;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily sentences, one CommentFragment page each. Extras: "data" (the list) and "index" (first
 * page).
 */
public class ActivityViewpager extends ThemedActivity {

	List<WordRecordBean2> items;
	ViewPager viewPager;
	int startIndex;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_tabs);
		// Swipes belong to the pager; only an edge swipe closes the page.
		mSlidingMenu.setTouchModeAbove(0);
		initTitleBar(R.string.daily_sentence);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.reocrd_store);
		btnRight.setOnClickListener(new DailyStoreOpenListener(this));
		items = (List<WordRecordBean2>) getIntent().getSerializableExtra("data");
		if (items == null) {
			items = new ArrayList<WordRecordBean2>();
		}
		startIndex = getIntent().getIntExtra("index", 0);
		viewPager = (ViewPager) findViewById(R.id.book_tabs_pager);
		findViewById(R.id.book_tabs_tabs).setVisibility(View.GONE);
	}

	@Override
	protected void initViewsAndEvents() {
		viewPager.post(new ViewPagerSetupTask(this));
	}
}

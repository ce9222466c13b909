/*
 * Shows one word book's learning records as five WordListFragment pages under a tab strip, one
 * page for each type from 1 to 5. All five pages share a key built from the book id and receive
 * the dayMax and learned counts read from the intent. onCreate reads the extras and styles the tab
 * strip; initViewsAndEvents then builds the pages, links the tabs and opens the page given by the
 * type extra.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.book.WordListFragment;
import com.ixtenia.ncenglish.util.ResourceHelper;

import java.util.ArrayList;

/**
 * 查看背单词的记录，一共有5个Tab，每个Tab对应一个对记录的显示
 */
public class WordLearnRecord extends ThemedActivity {

	private ViewPager pager = null;

	private ShanxueFloatTab tabStrip;

	private String recordKey = "";

	private WordBookBean bookBean;

	private int initialType = 0;

	private int learnedCount = 0;

	private int dayMax = 0;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_word_learn_record);

		// 禁止通过滑动打开侧边菜单
		mSlidingMenu.setTouchModeAbove(2);

		Intent intent = getIntent();

		// The bean extra is required, because its book id forms recordKey a few lines below.
		bookBean = (WordBookBean) intent.getSerializableExtra("bean");

		// Used as a zero-based page index, while the pages carry types 1 to 5, so the default 0
		// opens the type 1 page and 4 opens the type 5 page.
		initialType = intent.getIntExtra("type", 0);

		dayMax = intent.getIntExtra("dayMax", 0);

		learnedCount = intent.getIntExtra("learn", 0);

		recordKey = "recite_word_" + bookBean.getBookId();

		initTitleBar(R.string.word_book_learn_record);

		pager = (ViewPager) findViewById(R.id.pager);
		// A limit of five with five pages keeps every fragment alive while the user switches tabs.
		pager.setOffscreenPageLimit(5);

		tabStrip = (ShanxueFloatTab) findViewById(R.id.tab_strip);

		tabStrip.setTextSize(15);

		tabStrip.setShouldExpand(true);

		tabStrip.setBackgroundColor(getTabColor(this));

		tabStrip.setDividerColor(0);

		tabStrip.setTabTextColors(getColor(this, 4), getColor(this, 1));
		btnRight.setVisibility(View.INVISIBLE);

	}

	@Override
	protected void initViewsAndEvents() {

		ArrayList<Fragment> fragments = new ArrayList<Fragment>();

		fragments.add(WordListFragment.newInstance(recordKey,
				1, dayMax, learnedCount));

		fragments.add(WordListFragment.newInstance(recordKey,
				2, dayMax, learnedCount));

		fragments.add(WordListFragment.newInstance(recordKey,
				3, dayMax, learnedCount));

		fragments.add(WordListFragment.newInstance(recordKey,
				4, dayMax, learnedCount));

		fragments.add(WordListFragment.newInstance(recordKey,
				5, dayMax, learnedCount));

		// Tab titles come from the word_learn_tab_title array and are matched by position to the
		// five fragments.
		pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
				fragments, ResourceHelper.getStringArray(R.array.word_learn_tab_title)));

		tabStrip.setViewPager(pager);
		tabStrip.setVisibility(View.VISIBLE);

		// Comes after setAdapter, because before that the pager has no pages to select.
		pager.setCurrentItem(initialType);
	}

}

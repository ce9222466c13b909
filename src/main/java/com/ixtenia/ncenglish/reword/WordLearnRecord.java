package com.ixtenia.ncenglish.reword;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.fragment.RecordFragment;
import com.ixtenia.ncenglish.util.ResUtil;

import java.util.ArrayList;

/**
 * Shows a book's learning records as six swipeable RecordFragment tabs. onCreate reads the book,
 * start tab, daily maximum and learned count from the intent, and builds the record key from the
 * book id. It also finds and styles the pager and tab strip. onLoadStart then uses those fields to
 * create the fragments and attach the adapter, so it depends on onCreate having assigned them.
 */
public class WordLearnRecord extends BaseActivity {

	private ViewPager pager = null;
	private ShanxueFloatTab tabs;
	private WordBookBean wordBook;
	/** 单词书标志 */
	private String recordKey = "";
	/** 默认显示的标签页 */
	private int startTab = 0;
	/** 已学习数量 */
	private int learnedCount = 0;
	/** 代表当前背诵模式下每日最大范围值 */
	private int dayMax = 0;

	/** 设置内容视图 */
	@Override
	protected void onLoadStart() {
		// Every page shares the same key, daily maximum and learned count, and only the type
		// differs. The pages run in the order 1, 6, 2, 7, 4, 5.
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();

		fragments.add(RecordFragment.newInstance(
				recordKey,
				1,
				dayMax,
				learnedCount));
		fragments.add(RecordFragment.newInstance(
				recordKey,
				6,
				dayMax,
				learnedCount));
		fragments.add(RecordFragment.newInstance(
				recordKey,
				2,
				dayMax,
				learnedCount));
		fragments.add(RecordFragment.newInstance(
				recordKey,
				7,
				dayMax,
				learnedCount));
		fragments.add(RecordFragment.newInstance(
				recordKey,
				4,
				dayMax,
				learnedCount));
		fragments.add(RecordFragment.newInstance(
				recordKey,
				5,
				dayMax,
				learnedCount));
		// Titles are paired with fragments by position, so this array's order must match the type
		// order above.
		final String[] tabStrings = ResUtil.getStringArray(R.array.tab_word_learn_record);

		pager.setAdapter(new TabPagerAdapter(
				getSupportFragmentManager(),
				fragments,
				tabStrings));
		// 显示Tab
		tabs.setViewPager(pager);
		tabs.setVisibility(View.VISIBLE);
		// 设置默认页面起始位置
		pager.setCurrentItem(startTab);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_full);
		slidingMenu.setTouchModeAbove(2);

		// 初始化数据,各种属性
		Intent intent = getIntent();
		wordBook = (WordBookBean) intent.getSerializableExtra("bean");
		// 默认开始的标签页索引
		startTab = intent.getIntExtra("type", 0);
		// 获取最大的学习范围
		dayMax = intent.getIntExtra("dayMax", 0);
		// 获取当前单词书学习进度
		learnedCount = intent.getIntExtra("learn", 0);
		// Reads the book's id with no null check, so the "bean" extra is required.
		recordKey = "recite_word_" + wordBook.getId();
		setTitleText(R.string.record);
		// 右侧按钮隐藏
		titleRightButton.setVisibility(View.INVISIBLE);

		pager = (ViewPager) findViewById(R.id.pager);
		// With six pages, a limit of 6 keeps every fragment alive while swiping.
		pager.setOffscreenPageLimit(6);
		tabs = (ShanxueFloatTab) findViewById(R.id.tabs);
		tabs.setTextSize(15);
		tabs.setShouldExpand(true);
		tabs.setBackgroundColor(getThemeColor(this));

		tabs.setDividerColor(Color.TRANSPARENT);
		tabs.setIndicatorHeights(dip2px(this, 4), dip2px(this, 1));
	}

}

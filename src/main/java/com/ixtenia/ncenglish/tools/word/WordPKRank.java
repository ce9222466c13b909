/*
 * Tabbed PK ranking screen. onCreate finds and styles the ViewPager and the ShanxueFloatTab strip.
 * initViewsAndEvents then fills the pager with three PkRankFragment pages through a
 * TabPagerAdapter, whose titles come from the pk_rank string array, and binds the strip to the
 * pager. initViewsAndEvents uses pager and tabStrip without null checks, so it relies on onCreate
 * having assigned them first.
 */
package com.ixtenia.ncenglish.tools.word;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.book.PkRankFragment;
import com.ixtenia.ncenglish.util.ResourceHelper;

import java.util.ArrayList;

public class WordPKRank extends ThemedActivity {
	private ViewPager pager = null;
	private PkRankFragment firstRankFragment;
	private PkRankFragment secondRankFragment;
	private PkRankFragment thirdRankFragment;
	private ShanxueFloatTab tabStrip;

	@Override
	protected void initViewsAndEvents() {
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		// Indices 0 to 2 tell the fragments apart, and their order must match the titles in
		// R.array.pk_rank.
		firstRankFragment = PkRankFragment.newInstance(0);
		secondRankFragment = PkRankFragment.newInstance(1);
		thirdRankFragment = PkRankFragment.newInstance(2);
		fragments.add(firstRankFragment);
		fragments.add(secondRankFragment);
		fragments.add(thirdRankFragment);
		pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
				fragments, ResourceHelper.getStringArray(R.array.pk_rank)));
		// The strip is bound after the adapter is set, so its tabs can be built from the adapter's
		// titles.
		tabStrip.setViewPager(pager);
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_book_tabs);
		initTitleBar(R.string.title_word_pk);
		// 代码实现自定义属性：代码控制ViewPager预加载个数
		pager = (ViewPager) findViewById(R.id.book_tabs_pager);
		// A limit of 4 is more than the three pages, so every fragment stays alive once created
		// instead of being rebuilt on swipe.
		pager.setOffscreenPageLimit(4);
		tabStrip = (ShanxueFloatTab) findViewById(R.id.book_tabs_tabs);
		tabStrip.setTextSize(17);
		tabStrip.setShouldExpand(true);
		tabStrip.setBackgroundColor(getTabColor(this));
		tabStrip.setDividerColor(Color.TRANSPARENT);
		tabStrip.setTextColorResource(getColor(this, 1));
		tabStrip.setUnderlineColor(getColor(this, 1));
		tabStrip.setIndicatorColor(getColor(this, 1));
		// 隐藏标题栏按钮
		btnRight.setVisibility(View.GONE);
		btnPlay.setVisibility(View.GONE);
	}
}

/*
 * Ranking screen with three tabs: initData builds one RankFragment per index 0, 1 and 2 and binds
 * them through TabPagerAdapter to the ViewPager, taking the tab titles from the word_pk_rank
 * string array. onCreate finds the pager and the ShanxueFloatTab strip and styles the strip with
 * theme colours.
 */
package com.ixtenia.ncenglish.reword;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.fragment.RankFragment;
import com.ixtenia.ncenglish.util.ResUtil;

import java.util.ArrayList;

public class WordPKRank extends BaseActivity {
	private RankFragment firstTabFragment, secondTabFragment, thirdTabFragment;
	private ViewPager pager = null;
	private ShanxueFloatTab tabs;

	@Override
	protected void initData() {
		// pager and tabs must already be assigned, as onCreate does, or setAdapter fails; the
		// title array is expected to give one label per fragment, so three here.
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		firstTabFragment = RankFragment.newInstance(0);
		secondTabFragment = RankFragment.newInstance(1);
		thirdTabFragment = RankFragment.newInstance(2);
		fragments.add(firstTabFragment);
		fragments.add(secondTabFragment);
		fragments.add(thirdTabFragment);
		TabPagerAdapter mAdapter = new TabPagerAdapter(
				getSupportFragmentManager(), fragments,ResUtil.getStringArray(R.array.word_pk_rank));
		pager.setAdapter(mAdapter);
		tabs.setViewPager(pager);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_pk_rank);
		setTitleText(R.string.str_word_title_pk);
		pager = (ViewPager) findViewById(R.id.pager);
		// A limit of 4 exceeds the two neighbouring pages of three, so all three fragments stay
		// alive while swiping.
		pager.setOffscreenPageLimit(4);
		tabs = (ShanxueFloatTab) findViewById(R.id.tabs);
		tabs.setTextSize(17);
		tabs.setShouldExpand(true);
		tabs.setBackgroundColor(getThemeColor(this));
		tabs.setDividerColor(Color.TRANSPARENT);
		// The text, underline and indicator colours all use the same theme colour resource
		// (variant 1), while the background uses the base theme colour.
		tabs.setTextColorResource(getThemeColorRes(this,1));
		tabs.setUnderlineColor(getThemeColorRes(this,1));
		tabs.setIndicatorColor(getThemeColorRes(this,1));
		// Both title-bar extras inherited from BaseActivity are hidden on this screen.
		titleImageButton.setVisibility(View.GONE);
		titleExtraView.setVisibility(View.GONE);
	}
}

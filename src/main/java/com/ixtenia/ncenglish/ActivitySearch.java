/*
 * Runs a three-tab search screen: three TextView headers sit above a ViewPager whose three
 * fragment pages are built in initViews. onCreate runs initViews before it loads tabAnimation and
 * calls selectTab(0), because selectTab styles the header views and starts that animation on the
 * chosen one. Tapping a header only moves the pager to the matching page index. Page changes go to
 * a PageChangeListener bound to this activity, and selectTab is what restyles the headers.
 */
package com.ixtenia.ncenglish;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.discuss.SearchFirstTabFragment;
import com.ixtenia.ncenglish.discuss.SearchSecondTabFragment;
import com.ixtenia.ncenglish.discuss.SearchThirdTabFragment;
import com.ixtenia.ncenglish.util.ResourceHelper;

import java.util.ArrayList;

public class ActivitySearch extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Tab控件
	 */
	private TextView tabFirst, tabSecond, tabThird;
	
	/**
	 * Holds pages 0, 1 and 2 in the same order as the headers and the indices used by onClick and
	 * selectTab.
	 */
	private ViewPager viewPager = null;
	
	private Animation tabAnimation;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.activity_discuss_search);
		
		initViews();
		
		tabAnimation = AnimationUtils.loadAnimation(ActivitySearch.this, R.anim.tab_text_bigger);
		
		selectTab(0);
	}
	
	/**
	 * Only records the search_main event; the three fragments supply the search content.
	 */
	@Override
	protected void loadData() {
		recordEvent("search_main");
	}
	
	
	
	
	/**
	 * Puts all three headers in the unselected style. #8aFFFFFF is white with alpha 0x8a (138 of
	 * 255, about 54 percent opaque), and size unit 0 applies the font_14 dimension as raw pixels.
	 */
	public void resetTabColors(){
		tabFirst.setTextColor(Color.parseColor("#8aFFFFFF"));
		tabSecond.setTextColor(Color.parseColor("#8aFFFFFF"));
		tabThird.setTextColor(Color.parseColor("#8aFFFFFF"));
		tabSecond.setTextSize(0, ResourceHelper.getDimensionSize(R.dimen.font_14));
		tabFirst.setTextSize(0, ResourceHelper.getDimensionSize(R.dimen.font_14));
		tabThird.setTextSize(0, ResourceHelper.getDimensionSize(R.dimen.font_14));
	}

	/**
	 * 初始化控件
	 */
	public void initViews(){
		tabFirst = (TextView) this.findViewById(R.id.tab_first);
		tabSecond = (TextView) this.findViewById(R.id.tab_second);
		tabThird = (TextView) this.findViewById(R.id.tab_third);
		findViewById(R.id.title_new_return).setOnClickListener(this);
		findViewById(R.id.title_new_btn).setOnClickListener(this);
		findViewById(R.id.title_new_btn).setVisibility(View.INVISIBLE);
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		tabThird.setOnClickListener(this);
		viewPager=(ViewPager)findViewById(R.id.discuss_viewPager);
		// A limit of 3 is more than the two neighbours any of the three pages can have, so every
		// fragment stays created while the user swipes.
		viewPager.setOffscreenPageLimit(3);
		
		 tabFirst=(TextView)findViewById(R.id.tab_first);
		 tabSecond=(TextView)findViewById(R.id.tab_second);
		 tabThird=(TextView)findViewById(R.id.tab_third);
		
		 ArrayList<Fragment> tabFragments=new ArrayList<Fragment>();
		 tabFragments.add(SearchFirstTabFragment.newInstance());
		 tabFragments.add(SearchSecondTabFragment.newInstance());
		 tabFragments.add(SearchThirdTabFragment.newInstance());
		 
		 TabPagerAdapter adapter=new TabPagerAdapter(getSupportFragmentManager(), tabFragments);
		 viewPager.setAdapter(adapter);
		 viewPager.addOnPageChangeListener(new PageChangeListener(this));
	}


	/**
	 * 选择指定的tab
	 * @param index
	 */
	public void selectTab(int index){
		// Resets every header first so that only one stays highlighted. For example, selectTab(1)
		// leaves the first and third headers dim at font_14 and makes the second white at font_16
		// with the animation. An index outside 0 to 2 leaves all three dim.
		resetTabColors();
		switch(index){
		case 0:
			tabFirst.setTextColor(Color.parseColor("#FFFFFF"));
			tabFirst.setTextSize(0, ResourceHelper.getDimensionSize(R.dimen.font_16));
			tabFirst.startAnimation(tabAnimation);
			break;
		case 1:
			tabSecond.setTextColor(Color.parseColor("#FFFFFF"));
			tabSecond.setTextSize(0, ResourceHelper.getDimensionSize(R.dimen.font_16));
			tabSecond.startAnimation(tabAnimation);
			break;
		case 2:
			tabThird.setTextColor(Color.parseColor("#FFFFFF"));
			tabThird.setTextSize(0, ResourceHelper.getDimensionSize(R.dimen.font_16));
			tabThird.startAnimation(tabAnimation);
			break;
			default:
		}
	}
	
	
	
	/**
	 * Header taps only change the pager page. The return button calls finishPage, and any other
	 * view, including the hidden title_new_btn, does nothing.
	 */
	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		 case R.id.tab_first:
			 viewPager.setCurrentItem(0);
			break;
		 case R.id.tab_second:
			 viewPager.setCurrentItem(1);
			break;
		 	case R.id.tab_third:
		 		viewPager.setCurrentItem(2);
		 	break;
		case R.id.title_new_return:
			finishPage();
			break;

		default:
			break;
		}
		
	}

}

/*
 * Sets up a tabbed screen. onCreate inflates the novel_tab layout, sets the sliding menu's touch
 * mode and the title, keeps extra ViewPager pages alive, styles the tab strip in the theme colour
 * and hides the right image. loadData queues a PayHelper for this activity on a Handler.
 */
package com.ixtenia.ncenglish.read;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.util.ResUtil;

public class NovelEveryDay extends BaseActivity{
	ViewPager viewPager = null;
	ShanxueFloatTab tabStrip;
	
	@Override
	protected void loadData() {
		new Handler().post(new PayHelper(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.novel_tab);
		slidingMenu.setTouchModeAbove(2); 
		setTitleText("英语小说");
		
		viewPager = (ViewPager) findViewById(R.id.pager);
		// Keeps up to four pages on each side of the current one alive instead of rebuilding them
		// on each swipe.
		viewPager.setOffscreenPageLimit(4);
		
		tabStrip = (ShanxueFloatTab) findViewById(R.id.pager_title_strip);
		tabStrip.setTextSize((int)ResUtil.getDimen(R.dimen.text_middle));
		tabStrip.setShouldExpand(true);
		tabStrip.setBackgroundColor(getThemeColor(this));
		tabStrip.setDividerColor(Color.TRANSPARENT);
		tabStrip.setLineHeights(dp(this,4), dp(this,1));
		
		rightImage.setVisibility(View.INVISIBLE);
	}	
}

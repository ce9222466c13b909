/*
 * Shows one TravelBean's scenes in a ViewPager under a tab strip. onCreate takes the "data" and
 * "bean" extras, sets the translated title, stores the scene list and styles the strip with theme
 * colors. initViewsAndEvents then posts WordSelectHandler to run after the activity's creation
 * work.
 */
package com.ixtenia.ncenglish.speak;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.TravelBean;
import com.ixtenia.ncenglish.bean.TravelBean2;
import com.ixtenia.ncenglish.bean.oralTravelBean;

import java.util.List;

public class TravelOralContent extends ThemedActivity
{
	public List<TravelBean2> scenes = null;
	TravelBean travel;
	oralTravelBean oralBean;
	ViewPager pager = null;
	ShanxueFloatTab tabStrip;

	@Override
	protected void initViewsAndEvents()
	{
		// A Handler made on the main thread posts to its looper, so WordSelectHandler runs after
		// the current setup.
		new Handler().post(new WordSelectHandler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_aisle);
		Bundle bundle = getIntent().getExtras();
		travel = (TravelBean) bundle.getSerializable("data");
		oralBean = (oralTravelBean) bundle.getSerializable("bean");
		initTitleBar(tran2(travel.getName()));
		scenes = travel.getScene();
		pager = (ViewPager) findViewById(R.id.viewpager);
		// Only the page beside the current one is kept alive.
		pager.setOffscreenPageLimit(1);
		tabStrip = (ShanxueFloatTab) findViewById(R.id.tabs);
		tabStrip.setTextSize((int) com.ixtenia.ncenglish.util.ResourceHelper.getDimensionValue(R.dimen.tabs_title_text_size_48px));
		tabStrip.setShouldExpand(true);
		tabStrip.setBackgroundColor(getTabColor(this));
		tabStrip.setDividerColor(Color.TRANSPARENT);
		// Theme colors 4 and 1 serve as the two tab text colors.
		tabStrip.setTabTextColors(getColor(this, 4), getColor(this, 1));
	}

}

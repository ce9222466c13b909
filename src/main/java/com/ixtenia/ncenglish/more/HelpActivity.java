/*
 * Shows four help pages in a ViewPager with a depth transition, and closes when the user keeps
 * swiping left on the last page. The four pages are inflated from one item layout into pages
 * before HelpPagerAdapter is attached. HelpPageChangeListener is registered on the pager, and
 * onTouch compares currentPage with the last index of pages.
 */
package com.ixtenia.ncenglish.more;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.widget.anim.DepthPageTransformer;

import java.util.ArrayList;

public class HelpActivity extends ThemedActivity implements View.OnTouchListener
{
	private ViewPager viewPager;
	int currentPage;
	ArrayList<View> pages;
	private int touchStartX = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity);

		viewPager = (ViewPager) findViewById(R.id.page_pager_help);
		viewPager.addOnPageChangeListener(new HelpPageChangeListener(this));
		viewPager.setPageTransformer(true, new DepthPageTransformer());

		LayoutInflater inflater = LayoutInflater.from(this);
		View firstPage = inflater.inflate(R.layout.item_help, null);
		View secondPage = inflater.inflate(R.layout.item_help, null);
		View thirdPage = inflater.inflate(R.layout.item_help, null);
		View fourthPage = inflater.inflate(R.layout.item_help, null);
		// 初始化引导页视图列表
		pages = new ArrayList<View>();
		pages.add(firstPage);
		pages.add(secondPage);
		pages.add(thirdPage);
		pages.add(fourthPage);

		ImageView image1 = (ImageView) firstPage
				.findViewById(R.id.help_img);

		ImageView image2 = (ImageView) secondPage
				.findViewById(R.id.help_img);

		ImageView image3 = (ImageView) thirdPage
				.findViewById(R.id.help_img);

		ImageView image4 = (ImageView) fourthPage
				.findViewById(R.id.help_img);

		// 设置适配器
		HelpPagerAdapter helpPagerAdapter = new HelpPagerAdapter(this);
		viewPager.setAdapter(helpPagerAdapter);
		// The activity watches raw touches on the pager so it can catch a swipe past the last
		// page.
		viewPager.setOnTouchListener(this);
	}

	@Override
	protected void initViewsAndEvents()
	{

	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// 在最后一页向左滑动时退出
		switch (event.getAction())
		{

		case MotionEvent.ACTION_DOWN:
			touchStartX = (int) event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			try
			{
				// A leftward drag of more than 100 pixels on the last index (3 with four pages)
				// exits. For example, down at x=400 and a move to x=280 gives 120.
				if (touchStartX - event.getX() > 100
						&& currentPage == pages.size() - 1)
				{
					onBackClick();
				}
				break;
			} catch (Exception e)
			{
				break;
			}
		default:

			break;
		}
		// Returning false leaves the event to the pager, so normal paging still works.
		return false;
	}

}

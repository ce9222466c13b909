/*
 * Supplies the wrong-answer exercise pages to the ViewPager, one page per exercise. Each page is
 * inflated once and kept by position in the screen's pageViews cache, which the screen replaces
 * whenever it resets the pager.
 */
package com.ixtenia.ncenglish;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

class WrongCollectPagerAdapter extends PagerAdapter {

	final ActivityWrongCollect wrongCollect;

	WrongCollectPagerAdapter(ActivityWrongCollect wrongCollect) {
		this.wrongCollect = wrongCollect;
	}

	/**
	 * Removes the cached view for the position from the pager but leaves it in the cache, so
	 * instantiateItem can add it back later.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) wrongCollect.pageViews.get(position));
	}

	public int getCount() {
		return wrongCollect.exercises.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so it
		// re-instantiates all of them.
		return POSITION_NONE;
	}

	/**
	 * On a cache hit, the cached view is added to the container as it is. On a miss,
	 * listitem_exercise is inflated, filled for the position, cached, and then added.
	 */
	public Object instantiateItem(View container, int position) {
		Object page = null;
		// 已缓存的页面直接复用，否则新建并填充
		if (wrongCollect.pageViews.indexOfKey(position) != -1 && wrongCollect.pageViews.get(position) != null) {
			((ViewPager) container).addView((View) wrongCollect.pageViews.get(position));
			page = wrongCollect.pageViews.get(position);
		} else {
			View pageView = LayoutInflater.from(wrongCollect).inflate(R.layout.listitem_exercise, null);
			page = pageView;
			wrongCollect.fillPage(pageView, position);
			wrongCollect.pageViews.put(position, page);
			((ViewPager) container).addView(pageView);
		}
		return page;
	}

	public boolean isViewFromObject(View view, Object object) {
		// Each page is its own key, because instantiateItem returns the view itself.
		return view == object;
	}

}

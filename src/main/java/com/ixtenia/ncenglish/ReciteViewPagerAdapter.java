/*
 * Pages through a fixed list of prepared views, where each page object is the view itself. A view
 * is added to the pager when instantiated and removed when destroyed.
 */
package com.ixtenia.ncenglish;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class ReciteViewPagerAdapter extends PagerAdapter {
	final ModelReciteRead host;
	/**
	 * Raw list: every element must be a View, because each access casts it.
	 */
	private final ArrayList views;

	ReciteViewPagerAdapter(ModelReciteRead owner, ArrayList adapter) {
		this.host = owner;
		this.views = adapter;
	}

	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) this.views.get(position));
	}

	public int getCount() {
		return this.views.size();
	}

	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.views.get(position));
		return this.views.get(position);
	}

	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity comparison works because instantiateItem returns the very view it added.
		return (arg0 == arg1);
	}
}

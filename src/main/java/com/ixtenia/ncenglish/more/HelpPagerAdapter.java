/*
 * Pages HelpActivity.pages in a ViewPager: each page object is the View itself, added to the pager
 * on instantiate and removed on destroy.
 */
package com.ixtenia.ncenglish.more;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class HelpPagerAdapter extends PagerAdapter {
	final HelpActivity helpActivity;

	HelpPagerAdapter(HelpActivity activity) {
		this.helpActivity = activity;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView(this.helpActivity.pages.get(arg1));
	}

	@Override
	public int getCount() {
		return this.helpActivity.pages.size();
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView(this.helpActivity.pages.get(arg1));
		return this.helpActivity.pages.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity comparison works because instantiateItem returns the very View it added to the
		// pager.
		return arg0 == arg1;
	}

}

/*
 * Pager adapter for the lock screen, with one page per entry of the activity's mList and none
 * while mList is null. Page views are cached in the activity's mViews by position.
 */
package com.ixtenia.ncenglish.reminder;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class LockPagerAdapter extends PagerAdapter {

	final LockScreeMain activity;

	LockPagerAdapter(LockScreeMain activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewGroup) arg0).removeView(this.activity.mViews.get(arg1));
	}

	@Override
	public int getCount() {
		return this.activity.mList != null ? this.activity.mList.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		Object obj = null;
		// A cached view for this position is reused; otherwise initSubView builds one and it is
		// stored for later calls. destroyItem only detaches a view from the pager, so the view
		// stays in the cache.
		if (this.activity.mViews.get(arg1) != null) {
			((ViewGroup) arg0).addView(this.activity.mViews
					.get(arg1));
			obj = this.activity.mViews.get(arg1);

		} else {
			View view = this.activity.initSubView(arg1);
			obj = view;
			this.activity.mViews.put(arg1, view);
			((ViewGroup) arg0).addView(view);

		}
		return obj;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the view itself as the page object, so identity comparison
		// matches them.
		return arg0 == arg1;
	}

}

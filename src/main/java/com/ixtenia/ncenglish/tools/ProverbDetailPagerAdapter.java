/*
 * PagerAdapter that inflates one tools_proverb_item page per word and fills it through fillPage.
 * Each page is kept in the activity's viewCache under its position, so revisiting a position
 * re-adds the cached view instead of inflating it again.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

class ProverbDetailPagerAdapter extends PagerAdapter {
	final EnglishProverbDetail detail;

	ProverbDetailPagerAdapter(EnglishProverbDetail detail) {
		this.detail = detail;
	}

	/**
	 * Detaches the page from the pager but leaves it in viewCache for reuse.
	 */
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(this.detail.viewCache
				.get(position));
	}

	/**
	 * The page count is read from words on each call, so words must be non-null once this adapter
	 * is attached.
	 */
	public int getCount() {
		return this.detail.words.size();
	}

	public int getItemPosition(Object arg0) {
		// -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged makes the pager recreate every
		// page.
		return -2;
	}

	public Object instantiateItem(View container, int position) {
		View page = null;
		// A cached non-null view is reattached; otherwise a new page is built and cached before it
		// is added.
		if (this.detail.viewCache.indexOfKey(position) != -1
				&& this.detail.viewCache.get(position) != null) {
			page = this.detail.viewCache.get(position);
			((ViewPager) container)
					.addView(this.detail.viewCache.get(position));
		} else {
			page = LayoutInflater.from(this.detail).inflate(
					R.layout.tools_proverb_item, null);
			this.detail.fillPage(page, position);

			this.detail.viewCache.put(position, page);

			((ViewPager) container).addView(page);
		}
		return page;
	}

	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
}

/*
 * Builds GrammarTest's question pages on demand. Each page is inflated once, filled by
 * owner.bindQuestion and kept in owner.viewCache under its position, so a page that scrolls away
 * and back is added again with its state. GrammarTestHandler and GrammarTestDeleteListener replace
 * viewCache before attaching this adapter.
 */
package com.ixtenia.ncenglish.tools;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtenia.ncenglish.R;

class GrammarTestPagerAdapter extends PagerAdapter {
	final GrammarTest owner;

	GrammarTestPagerAdapter(GrammarTest test) {
		this.owner = test;
	}

	/**
	 * Removes the page from the pager but leaves it in viewCache for later reuse.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(this.owner.viewCache.get(position));
	}

	
	@Override
	public int getCount() {
		return this.owner.questions.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page counts as
		// gone and is built again.
		return -2;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View page;
		// A missing or null cache entry leads to a freshly bound page; otherwise the cached view
		// is added back as it was.
		if ((this.owner.viewCache.indexOfKey(position) == -1)
				|| (this.owner.viewCache.get(position) == null)) {
			page = LayoutInflater.from(this.owner).inflate(
					R.layout.item_grammar_test, null);
			this.owner.bindQuestion(page, position);
			this.owner.viewCache.put(position, page);
			((ViewPager) container).addView(page);
		} else{
			((ViewPager) container).addView(this.owner.viewCache.get(position));
			page = this.owner.viewCache.get(position);
		}
		return page;

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}

/*
 * Load-more callback that posts a RefreshRunnable on the refresh layout with a 200 ms delay.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class TedLoadMoreListener implements LoadMoreListener
{

	final TEDBmob owner;

	TedLoadMoreListener(TEDBmob owner)
	{
		this.owner = owner;
	}

	@Override
	public void onLoadMore()
	{
		owner.refreshLayout.postDelayed(new RefreshRunnable(this), 200);
	}

}

/*
 * Delayed task that ends the TEDBmob refresh spinner through its listener's owner.
 */
package com.ixtenia.ncenglish.tools;

class TedRefreshRunnable implements Runnable
{
	final TedRefreshListener listener;

	TedRefreshRunnable(final TedRefreshListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		listener.owner.refreshLayout.refreshComplete();
	}
}

/*
 * Load-more callback that starts an append load (mode 3) of the next joke page.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class JokeLoadMoreListener implements LoadMoreListener
{
	final RelaxedJoke joke;

	JokeLoadMoreListener(RelaxedJoke joke)
	{
		this.joke = joke;
	}

	@Override
	public void onLoadMore()
	{
		joke.loadData(false, 3);
	}
}

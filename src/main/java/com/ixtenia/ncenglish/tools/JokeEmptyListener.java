/*
 * Retries from the empty or error screen: it restarts at page 1, loads in replace mode (2) and
 * shows the loading state.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class JokeEmptyListener implements EmptyLayout.onEmptyListener
{
	final RelaxedJoke joke;

	JokeEmptyListener(RelaxedJoke joke)
	{
		this.joke = joke;
	}

	@Override
	public void reflesh()
	{
		joke.pageNumber = 1;
		joke.loadData(false, 2);
		joke.emptyLayout.showLoading();

	}

	/**
	 * The empty-action callback takes no action here.
	 */
	@Override
	public void emptyDo()
	{
	}
}

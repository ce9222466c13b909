/*
 * Pull-to-refresh hooks for the joke list: a refresh restarts at page 1 and reloads in replace
 * mode (2).
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class JokeRefreshListener implements PullRefreshListener
{
	final RelaxedJoke joke;

	JokeRefreshListener(RelaxedJoke joke)
	{
		this.joke = joke;
	}

	@Override
	public void onRefresh(RefreshView refreshView)
	{
		joke.pageNumber = 1;
		joke.loadData(false, 2);
	}

	@Override
	public boolean canRefresh(RefreshView refreshView, View content, View header)
	{
		// The pull is allowed only when the content is already scrolled to the top.
		return ScrollUtils.cannotScrollUp(refreshView, content, header);
	}
}

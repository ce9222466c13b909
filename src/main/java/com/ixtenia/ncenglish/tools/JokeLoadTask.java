/*
 * Background job that fetches a joke list into the shared joke.cachedItems. It then posts a
 * handler code for the requested mode, and JokeHandler merges the cache into the visible list.
 * Modes are 1 for prepend, 2 for replace and anything else for append. An empty result or any
 * failure posts 3, which ends the spinners.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.NetworkUtil;

class JokeLoadTask implements Runnable
{
	private final boolean refresh;
	final RelaxedJoke joke;
	private final int mode;

	JokeLoadTask(RelaxedJoke joke, boolean refresh, int mode)
	{
		this.joke = joke;
		this.refresh = refresh;
		this.mode = mode;
	}

	public void run()
	{
		try
		{
			// Clamps the page to at least 1; a page decremented to 0 after an empty refresh comes
			// back to 1 here.
			if (joke.pageNumber <= 1)
				joke.pageNumber = 1;

			// The result goes into the shared field that the handler reads and then sets back to
			// null after merging.
			joke.cachedItems = NetApi.loadJokeList(refresh, NetworkUtil.isNetworkAvailable(joke));
			if (joke.cachedItems != null && joke.cachedItems.size() >= 1)
			{
				// Mode 1 posts 0 (prepend), mode 2 posts 1 (replace) and any other mode posts 2
				// (append).
				if (mode == 1)
				{
					joke.handler.sendEmptyMessage(0);
				} else if (mode == 2)
				{// refresh
					joke.handler.sendEmptyMessage(1);
				} else
				{// 加载更多
					joke.handler.sendEmptyMessage(2);
				}
			} else
			{
				// An empty load-more turns off further load-more. Other modes step the page back
				// instead, for example from 1 to 0, which the clamp above resets.
				if (mode == 3)
				{
					joke.refreshLayout.setEnableLoadMore(false);
				} else
				{
					joke.pageNumber--;// 少一次就少一次，还能咋滴
				}
				joke.handler.sendEmptyMessage(3);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			joke.handler.sendEmptyMessage(3);
		}
	}
}

/*
 * Applies, on the handler's thread, the load results that JokeLoadTask leaves in joke.cachedItems.
 * Codes 0, 1 and 2 put the cache at the front of joke.items, replace joke.items with it, or append
 * it. Each then clears the cache, advances pageNumber and posts 18. Code 18 builds the list
 * adapter on first use and after that only notifies it, while code 3 ends both spinners after an
 * empty or failed load.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

class JokeHandler extends Handler
{
	final RelaxedJoke joke;

	JokeHandler(RelaxedJoke joke)
	{
		this.joke = joke;
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Prepend: the new items go at index 0, above those already shown.
		case 0:
			if (joke.items != null && joke.cachedItems != null)
			{
				joke.items.addAll(0, joke.cachedItems);
				joke.cachedItems = null;
				joke.emptyLayout.showList();
				joke.pageNumber++;

				joke.handler.sendEmptyMessage(18);
				joke.refreshLayout.refreshComplete(); // 通知刷新完成
			} else
			{
				// With either list null nothing is merged and 4 is posted; 4 has no case of its
				// own and ends in default.
				joke.handler.sendEmptyMessage(4);
				return;
			}

			break;
		// Replace: the old items are cleared first, so the list shows only the newly loaded page.
		case 1: // refresh
			if (joke.items != null && joke.cachedItems != null)
			{
				joke.items.clear();
				joke.items.addAll(0, joke.cachedItems);
				joke.emptyLayout.showList();
				joke.pageNumber++;
				joke.cachedItems = null;
				joke.handler.sendEmptyMessage(18);
				joke.refreshLayout.refreshComplete(); // 通知刷新完成
			} else
			{
				joke.handler.sendEmptyMessage(4);
				return;
			}

			break;

		// Append for load-more; it ends the load-more spinner instead of the refresh one.
		case 2:// 加载更多
			if (joke.items != null && joke.cachedItems != null)
			{
				joke.items.addAll(joke.cachedItems);
				joke.pageNumber++;
				joke.cachedItems = null;
				joke.handler.sendEmptyMessage(18);
				joke.refreshLayout.loadMoreComplete();

			} else
			{
				joke.handler.sendEmptyMessage(4);
				return;
			}

			break;
		case 3:
			joke.refreshLayout.loadMoreComplete();
			joke.refreshLayout.refreshComplete(); // 通知刷新完成
			// The error view shows only when there are fewer than five items, or none at all. With
			// five or more, the current list stays on screen.
			if (joke.items != null && joke.items.size() >= 5)
				;
			else
				joke.emptyLayout.showError();
			break;
		// The adapter is made only here, after a merge has confirmed joke.items is non-null, which
		// JokeListAdapter.getCount relies on.
		case 18:
			if (joke.adapter == null)
			{
				joke.adapter = new JokeListAdapter(joke);
				joke.listView.setAdapter(joke.adapter);
			} else
			{
				joke.adapter.notifyDataSetChanged();
			}

			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}

/*
 * Applies background-loading results to RecordListFragment on the handler's thread. Codes 0 and 1
 * replace the list with the pending batch, and 1 also starts fetchNextPage. Code 2 appends the
 * batch for load-more. Code 3 ends both indicators and shows the list or the error view depending
 * on whether any record exists. Code 91 shows the loading view.
 */
package com.ixtenia.ncenglish.book;

import android.os.Handler;
import android.os.Message;

class RecordListHandler extends Handler
{
	final RecordListFragment fragment;

	RecordListHandler(final RecordListFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(final Message msg)
	{
		switch (msg.what)
		{
			// 第一页刷新
			case 0:
				fragment.mergeRecords(true);
				fragment.emptyLayout.showList();
				fragment.refreshLayout.refreshComplete();
				break;
			case 1:
				try
				{
					fragment.mergeRecords(true);
					fragment.fetchNextPage();
					fragment.emptyLayout.showList();
					fragment.refreshLayout.refreshComplete();
				}
				catch (final Exception e)
				{
				}
				break;

			// 加载更多
			case 2:
				try
				{
					fragment.mergeRecords(false);
					fragment.emptyLayout.showList();
					fragment.refreshLayout.loadMoreComplete();
				}
				catch (final Exception e)
				{
				}
				break;
			case 3:
				try
				{
					fragment.refreshLayout.loadMoreComplete();
					fragment.refreshLayout.refreshComplete();
					// When at least one record exists, a failure keeps the old list on screen
					// instead of the error view.
					if ((fragment.records != null) && (fragment.records.size() >= 1))
					{
						fragment.emptyLayout.showList();
					}
					else
					{
						fragment.emptyLayout.showError();
					}
				}
				catch (final Exception e)
				{
				}
				break;
			case 91:
				fragment.emptyLayout.showLoading();
				break;
		}
	}
}

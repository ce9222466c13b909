/*
 * Applies, on the handler's thread, the load results that TEDBmob leaves in owner.musicList. Codes
 * 0, 1 and 2 put them at the front of owner.records, replace the records, or append them. Each
 * then clears musicList, advances page and posts 18. Code 18 creates the list adapter (presenter)
 * once and then only notifies it, and code 3 ends both spinners and shows the error state only
 * when nothing is listed.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

class TedHandler extends Handler
{
	final TEDBmob owner;

	TedHandler(TEDBmob owner)
	{
		this.owner = owner;
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Prepend; when either list is null this case shows the loading state instead of posting 3
		// as the other cases do.
		case 0:
			if (owner.records != null && owner.musicList != null)
			{
				owner.records.addAll(0, owner.musicList);
				owner.musicList = null;
				owner.showContent();
				owner.page++;
				owner.refreshLayout.refreshComplete();
				owner.handler.sendEmptyMessage(18);
			} else
			{
				owner.showLoadingState();
				return;
			}

			break;
		
		// Replace: the old records are cleared so only the new page is listed.
		case 1: // refresh
			if (owner.records != null && owner.musicList != null)
			{
				owner.records.clear();
				owner.records.addAll(owner.musicList);
				owner.showContent();
				owner.page++;
				owner.musicList = null;
				owner.handler.sendEmptyMessage(18);
				owner.refreshLayout.refreshComplete(); // 通知刷新完成
			} else
			{
				owner.handler.sendEmptyMessage(3);
				return;
			}

			break;

		// Append for load-more; it ends the load-more spinner.
		case 2:
			if (owner.records != null && owner.musicList != null)
			{
				owner.records.addAll(owner.musicList);
				owner.showContent();
				owner.page++;
				owner.musicList = null;
				owner.handler.sendEmptyMessage(18);
				owner.refreshLayout.loadMoreComplete();

			} else
			{
				owner.handler.sendEmptyMessage(3);
				return;
			}
			
			break;
		case 3:
			owner.refreshLayout.loadMoreComplete();
			owner.refreshLayout.refreshComplete(); // 通知刷新完成
			// With one or more records the list stays visible; the error state shows only for a
			// null or empty list.
			if (owner.records != null && owner.records.size() >= 1)
				;
			else
				owner.showErrorState();
			break;
		// The presenter is built only here, after a merge has seen records non-null.
		case 18:
			if (owner.presenter == null)
			{
				owner.presenter = new BmobRecordAdapter(owner);
				owner.listView.setAdapter(owner.presenter);
			} else
			{
				owner.presenter.notifyDataSetChanged();
			}

			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}

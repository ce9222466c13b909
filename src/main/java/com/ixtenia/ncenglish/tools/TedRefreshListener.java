/*
 * Pull-to-refresh hooks for the TEDBmob list: a refresh schedules TedRefreshRunnable after 200 ms,
 * and a pull is allowed only at the top.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class TedRefreshListener implements PullRefreshListener
{

	final TEDBmob owner;

	TedRefreshListener(TEDBmob owner)
	{
		this.owner = owner;
	}

	@Override
	public void onRefresh(RefreshView refreshView)
	{
		// No data load starts here; the posted runnable only ends the refresh spinner.
		owner.refreshLayout.postDelayed(new TedRefreshRunnable(this), 200);
	}

	@Override
	public boolean canRefresh(RefreshView refreshView, View content, View header)
	{
		return ScrollUtils.cannotScrollUp(refreshView, content, header);
	}

}

/*
 * Click handler that refreshes the TEDBmob list and jumps it back to the first row.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

 class TedScrollToTopListener implements View.OnClickListener
{
	final TEDBmob owner;

	TedScrollToTopListener(TEDBmob owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View v)
	{
		// It does nothing before the adapter is set, which happens when the handler's code 18
		// first runs.
		if (owner.presenter != null && owner.listView != null)
		{
			owner.presenter.notifyDataSetChanged();
			owner.listView.setSelection(0);
		}
	}

}

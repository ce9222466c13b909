/*
 * Switches the daily store screen between its list state and its empty state once loading reports
 * back with message 1.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

class DailyStoreHandler extends Handler {// 列表处理

	final ActivityDailyStore store;

	DailyStoreHandler(ActivityDailyStore store) {
		this.store = store;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// With at least one item, a fresh view cache sized to the item count is created before
			// the pager adapter is set.
			if (store.items != null && store.items.size() >= 1) {
				store.emptyLayout.showList();
				store.viewCache = new SparseArray<>(store.items.size());
				store.viewPager.setAdapter(store.pageListener);
			} else {
				// A null or empty list is routed through message 2 instead of being shown
				// directly, so the empty state is set on a later pass of this handler.
				store.handler.sendEmptyMessage(2);
			}
			break;
		case 2:
			store.emptyLayout.showEmpty();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}

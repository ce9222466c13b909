package com.ixtenia.ncenglish;

import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.ixtenia.ncenglish.base.MessageDialog;

/**
 * Deletes the item at position from storage, then from the in-memory list.
 */
class DailyDeleteClickListener implements View.OnClickListener {

	final ActivityDailyStore store;
	private final int position;
	private final MessageDialog dialog;
	
	DailyDeleteClickListener(ActivityDailyStore activityDailyStore,
			int position, MessageDialog messageDialog) {
		store = activityDailyStore;
		this.position = position;
		dialog = messageDialog;
	}
	
	@Override
	public void onClick(View v) {
		try {
			if (store.wordStore.deleteWordStoreBySid(store.items.get(position).getRecordType())) {
				Toast.makeText(store, R.string.toast_delete_ok,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(store, R.string.toast_delete_no,
						Toast.LENGTH_SHORT).show();
			}
			store.items.remove(position);
			// Later pages shift down by one, so the view cache is rebuilt and the pager is
			// re-bound. With no items left, the pager drops its page and message 2 is sent, as for
			// an empty load.
			if (store.items.size() >= 1) {
				store.viewCache = new SparseArray<>(store.items.size());
				store.viewPager.setAdapter(store.pageListener);
			} else {
				store.pageListener.notifyDataSetChanged();
				store.handler.sendEmptyMessage(2);
			}
			dialog.cancel();
		} catch (Exception e) {
		}
	}
}

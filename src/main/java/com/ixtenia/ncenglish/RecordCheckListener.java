/*
 * Stores one row's checkbox state in the record activity's checkedItems, under the position given
 * at construction. RecordListAdapter makes a new listener on each bind and reads the stored value
 * back.
 */
package com.ixtenia.ncenglish;

import android.widget.CompoundButton;

class RecordCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final int position;
	final RecordListAdapter adapter;
	
	RecordCheckListener(RecordListAdapter recordListAdapter, int position) {
		adapter = recordListAdapter;
		this.position = position;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.activity.checkedItems.put(position, true);
		} else {
			adapter.activity.checkedItems.put(position, false);
		}
	}
}

/*
 * Toggles selection mode on the record list; leaving selection mode deletes the checked records.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class RecordSelectModeClickListener implements View.OnClickListener {

	final RecordActivity activity;

	RecordSelectModeClickListener(RecordActivity outer) {
		this.activity = outer;
	}

	@Override
	public void onClick(View v) {
		// Ignored while there are no records.
		if(activity.records == null || activity.records.size() < 1){
			return;
		}
		// Leaving selection mode deletes the checked records first, then restores the delete icon
		// and redraws the rows.
		if (activity.isSelecting) {
			activity.isSelecting = false;
			activity.deleteSelected();
			activity.btnRight.setImageResource(R.drawable.btn_delete);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.isSelecting = true;
			activity.btnRight.setImageResource(R.drawable.btn_selected);
			activity.adapter.notifyDataSetChanged();
		}
	}
}

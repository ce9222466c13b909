/*
 * Handles a long press by showing the diary_item_actions dialog. DiaryDeleteListener receives the
 * pressed position and deletes that entry, whichever item is chosen.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.view.View;
import android.widget.AdapterView;

class DiaryItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final DiaryActivity activity;
	
	DiaryItemLongClickListener(DiaryActivity a){
		this.activity = a;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		new android.support.v7.app.AlertDialog.Builder(activity).setTitle(R.string.dialog_tip_title).setItems(R.array.diary_item_actions,new DiaryDeleteListener(this,position)).create().show();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

	
}

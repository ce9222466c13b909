/*
 * Shows a titled dialog listing the diary_item_actions items on the diary editor.
 * DiaryDeleteConfirmListener ignores which item is chosen and deletes the entry that is open.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.app.AlertDialog;
import android.view.View;

class DiaryColorDialogListener implements View.OnClickListener {

	final DiaryAddNew activity;
	
	DiaryColorDialogListener(DiaryAddNew param){
		this.activity = param;
	}
	
	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_tip_title).setItems(R.array.diary_item_actions, new DiaryDeleteConfirmListener(this)).create().show();
		
	}

	
}

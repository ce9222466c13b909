package com.ixtenia.ncenglish.tools;

import android.app.AlertDialog;
import android.view.View;

class DiaryColorDialogListener implements View.OnClickListener {

	final DiaryAddNew activity;
	
	DiaryColorDialogListener(DiaryAddNew param){
		this.activity = param;
	}
	
	@Override
	public void onClick(View v) {
		// Shows a titled item list. Tapping any item runs DiaryDeleteConfirmListener, whichever
		// row is chosen.
		new AlertDialog.Builder(activity).setTitle(2131428144).setItems(2131558517, new DiaryDeleteConfirmListener(this)).create().show();
		
	}

	
}

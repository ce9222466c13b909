/*
 * Opens a list dialog of TranslateService.langNames. TranslateLangSelectListener applies the
 * choice, reaching the activity through this listener's field.
 */
package com.ixtenia.ncenglish.tools;

import android.app.AlertDialog;
import android.view.View;

import com.ixtenia.ncenglish.data.TranslateService;

class TranslateLangPickListener implements View.OnClickListener {

	final TranslateActivityOld activity;
	
	TranslateLangPickListener(TranslateActivityOld a){
		this.activity = a;
	}
	
	@Override
	public void onClick(View arg0) {
		new AlertDialog.Builder(activity)
		.setItems(TranslateService.langNames, new TranslateLangSelectListener(this))
		.create()
		.show();
		
	}

	
}

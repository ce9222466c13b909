/*
 * Applies a picked target language: its index goes to langIndex, its name to langButton, and the
 * index is saved under the translate preference key.
 */
package com.ixtenia.ncenglish.tools;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.data.TranslateService;
import com.ixtenia.ncenglish.util.PrefsHelper;

class TranslateLangSelectListener implements android.content.DialogInterface.OnClickListener {

	final TranslateLangPickListener parent;
	
	TranslateLangSelectListener(TranslateLangPickListener p){
		this.parent = p;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped row and indexes langNames directly, because the dialog lists that
		// same array.
		parent.activity.langIndex=which;
		parent.activity.langButton.setText(TranslateService.langNames[which]);
		//保存语言偏好
		PrefsHelper.putIntPref("translate", which);
	}

	
}

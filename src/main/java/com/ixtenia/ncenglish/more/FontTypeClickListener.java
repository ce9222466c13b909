/*
 * Applies a font choice from the dialog. The label at index which is shown in fontText, the index
 * is saved under font_type, and the dialog then closes.
 */
package com.ixtenia.ncenglish.more;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * 字体类型选择
 * 
 */
class FontTypeClickListener implements android.content.DialogInterface.OnClickListener {

	final ActivityLearnModel activity;

	FontTypeClickListener(ActivityLearnModel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.fontText.setText(activity.fontOptions[which]);
		// The index is stored rather than the label, so reordering fontOptions changes what saved
		// values mean.
		PrefsHelper.putIntPref("font_type", which);
		dialog.dismiss();

	}
}

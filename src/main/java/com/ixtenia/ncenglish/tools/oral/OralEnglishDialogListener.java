/*
 * Dialog callbacks for the category screen: confirming opens the WordNet download screen and plays
 * the start animation, while cancelling does nothing.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.content.Intent;

import com.ixtenia.ncenglish.more.WordNetDownload;
import com.ixtenia.ncenglish.widget.IOSDialog;

class OralEnglishDialogListener implements IOSDialog.DialogClickListener {
	final OralEnglish activity;

	OralEnglishDialogListener(OralEnglish activity) {
		this.activity = activity;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void confirm(String arg0) {
		activity.startActivity(new Intent(activity, WordNetDownload.class));
		activity.onStartAnim();
	}
}

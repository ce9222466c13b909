/*
 * Applies a media type choice from the dialog. The label at index which is shown in mediaText, the
 * index is saved under media_type, and the dialog closes.
 */
package com.ixtenia.ncenglish.more;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * 媒体类型选择
 * 
 */
class MediaTypeClickListener implements android.content.DialogInterface.OnClickListener {

	final ActivityLearnModel activity;

	MediaTypeClickListener(ActivityLearnModel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.mediaText.setText(activity.mediaOptions[which]);
		// The index is stored rather than the label, so the order of mediaOptions defines what
		// each saved value means.
		PrefsHelper.putIntPref("media_type", which);
		dialog.dismiss();

	}
}

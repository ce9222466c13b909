/*
 * Applies the reading mode picked in a dialog: it stores the mode, relabels the mode button,
 * closes the dialog and prepares the media again.
 */
package com.ixtenia.ncenglish;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.PrefsHelper;

class ArticalDetailMediaDialogListener implements DialogInterface.OnClickListener {

	final ArticalDetail articalDetail;

	ArticalDetailMediaDialogListener(ArticalDetail articalDetail) {
		this.articalDetail = articalDetail;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The chosen index is saved as media_type. Index 1 shows the first mode label, and any
		// other index shows the second.
		PrefsHelper.putIntPref("media_type", which);
		if (which == 1) {
			articalDetail.sleepButton.setText(R.string.read_mode_1);
		} else {
			articalDetail.sleepButton.setText(R.string.read_mode_2);
		}
		dialog.dismiss();
		// A read_loop value of 2 is reset to 1, which is also the default when the value is
		// missing, before the media is prepared.
		if (PrefsHelper.getIntPref("read_loop", 1) == 2) {
			PrefsHelper.putIntPref("read_loop", 1);
		}
		articalDetail.prepareMedia();
	}

}

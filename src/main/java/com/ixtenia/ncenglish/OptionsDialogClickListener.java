/*
 * Opens a new VolumeDialog, with 0 as its second argument, on each click; touching outside the
 * dialog closes it.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.base.VolumeDialog;

class OptionsDialogClickListener implements View.OnClickListener {

	final NewsContent content;

	OptionsDialogClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		VolumeDialog volumeDialog = new VolumeDialog(content,0);
		volumeDialog.setCanceledOnTouchOutside(true);
		volumeDialog.show(); 
	}
}

/*
 * Click handler that cancels the MessageDialog it was given; when the dialog is null the click
 * does nothing.
 */
package com.ixtenia.ncenglish.util;

import android.view.View;

import com.ixtenia.ncenglish.base.MessageDialog;

class CancelDialogClickListener implements View.OnClickListener{
	private final MessageDialog dialog;
	
	CancelDialogClickListener(MessageDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null){
			dialog.cancel();
        }
	}
	

}

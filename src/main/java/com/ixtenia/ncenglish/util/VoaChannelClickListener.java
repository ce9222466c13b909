/*
 * Click handler that cancels the MessageDialog if there is one, then calls CommonUtils.launchGame
 * with AppConfig.appPackage, a fixed label and "english_voa".
 */
package com.ixtenia.ncenglish.util;

import android.content.Context;
import android.view.View;

import com.ixtenia.ncenglish.base.MessageDialog;

class VoaChannelClickListener implements View.OnClickListener{
	private final MessageDialog dialog;
	private final Context context;
	
	VoaChannelClickListener(MessageDialog dialog,Context context){
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null){
            dialog.cancel();
        }
		// The launch runs even when the dialog is null.
		CommonUtils.launchGame(context,
				AppConfig.appPackage, "英语电台",
				"english_voa", false);
	}
	

}

/*
 * Confirming the dialog closes the publish screen with the close animation. Cancelling does
 * nothing, so the user stays on the screen.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.widget.IOSDialog;

class ChatExitDialogListener implements IOSDialog.DialogClickListener {

     final ChatInfoPublish activity;
     
     ChatExitDialogListener(ChatInfoPublish activity){
    	 this.activity = activity;
     }
		
	@Override
	public void cancel() {

	}

	@Override
	public void confirm(String name) {
		activity.finish();
		activity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
	}
}

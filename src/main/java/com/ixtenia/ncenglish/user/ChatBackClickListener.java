/*
 * Forwards a tap on the back control to the publish screen's own back handling.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class ChatBackClickListener implements View.OnClickListener {

	final ChatInfoPublish activity;
	
	ChatBackClickListener(ChatInfoPublish activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}

package com.ixtenia.ncenglish.user;

import android.view.View;

class ChatActionClickListener  implements View.OnClickListener {

	final ChatInfoPublish activity;
	
	ChatActionClickListener(ChatInfoPublish activity){
		this.activity = activity;
	}
	
	/**
	 * Opens the photo source choice; this listener holds no state.
	 */
	@Override
	public void onClick(View v) {
		activity.showPhotoSourceDialog();
	}
}

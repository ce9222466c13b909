package com.ixtenia.ncenglish.user;

import android.view.View;

class ChatActionClickListener  implements View.OnClickListener {

	final ChatInfoPublish activity;
	
	ChatActionClickListener(ChatInfoPublish activity){
		this.activity = activity;
	}
	
	/**
	 * The title bar check button submits the post; this listener holds no state.
	 */
	@Override
	public void onClick(View v) {
		activity.submit();
	}
}

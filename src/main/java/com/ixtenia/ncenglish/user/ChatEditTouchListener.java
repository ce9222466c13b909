/*
 * Touching the text field hides the emoji panel and the extra panel and calls the shared
 * soft-input toggle with false. Returning false lets the field still handle the touch itself.
 */
package com.ixtenia.ncenglish.user;

import android.view.MotionEvent;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class ChatEditTouchListener implements View.OnTouchListener {

	final ChatInfoPublish activity;
	
	ChatEditTouchListener(ChatInfoPublish activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		CommonUtils.toggleSoftInput(activity, false);
		activity.emoView.setVisibility(View.GONE);
		activity.extraPanel.setVisibility(View.GONE);
		return false;
	}
}

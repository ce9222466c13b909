/*
 * Touch listener that calls CommonUtils.toggleSoftInput with false on every touch of its view.
 */
package com.ixtenia.ncenglish.more;

import android.view.MotionEvent;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class CommentTouchListener implements View.OnTouchListener {

	final CommentMain activity;
	CommentTouchListener(CommentMain activity) {
		this.activity=activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		CommonUtils.toggleSoftInput(activity, false);
		// Returning false leaves the event unconsumed, so the view still handles the touch
		// normally.
		return false;
	}

}

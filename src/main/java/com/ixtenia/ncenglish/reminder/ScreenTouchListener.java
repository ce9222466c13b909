/*
 * Touch listener that always returns false, so it never consumes a touch and every event goes on
 * to the view's normal handling.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.MotionEvent;
import android.view.View;

class ScreenTouchListener implements View.OnTouchListener {
	final LockScreeMain activity;
	
	ScreenTouchListener(LockScreeMain activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}

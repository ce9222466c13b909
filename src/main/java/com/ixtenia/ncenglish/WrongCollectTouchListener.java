/*
 * Whenever a touch arrives while the wrong-answer control bar is visible, hides the bar with the
 * same 300 ms slide-down and delayed GONE as the toggle listener.
 */
package com.ixtenia.ncenglish;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

class WrongCollectTouchListener implements View.OnTouchListener {

	final ActivityWrongCollect wrongCollect;

	WrongCollectTouchListener(ActivityWrongCollect wrongCollect) {
		this.wrongCollect = wrongCollect;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (wrongCollect.controlLayout.getVisibility() == View.VISIBLE) {
			TranslateAnimation slide = new TranslateAnimation(0, 0, 0, wrongCollect.controlLayout.getHeight());
			slide.setDuration(300);
			slide.setFillAfter(true);
			wrongCollect.controlLayout.setAnimation(slide);
			wrongCollect.controlLayout.setVisibility(View.INVISIBLE);
			wrongCollect.handler.sendEmptyMessageDelayed(997, 330);
		}
		// Returns false so the touch is not consumed and the view still handles it as usual.
		return false;
	}

}

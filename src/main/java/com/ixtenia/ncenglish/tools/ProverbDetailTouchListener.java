/*
 * Touch listener that hides the dots bar on any touch while the bar is visible. It returns false
 * so the touch still reaches the view's other handling.
 */
package com.ixtenia.ncenglish.tools;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

class ProverbDetailTouchListener implements View.OnTouchListener {
	final EnglishProverbDetail detail;

	ProverbDetailTouchListener(EnglishProverbDetail detail) {
		this.detail = detail;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (this.detail.dotsLayout.getVisibility() == View.VISIBLE) {
			TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F,
					0.0F, this.detail.dotsLayout.getHeight());
			animation.setDuration(300L);
			animation.setFillAfter(true);
			this.detail.dotsLayout.setAnimation(animation);

			this.detail.dotsLayout.setVisibility(View.INVISIBLE);
			// The same 300 ms slide-out as the toggle button is used; message 997 after 330 ms
			// then sets the bar GONE.
			this.detail.handler.sendEmptyMessageDelayed(
					997, 330L);
		}
		return false;
	}
}

/*
 * Click handler that slides the detail screen's dotsLayout in or out with a 300 ms vertical
 * TranslateAnimation. Showing starts the view one full height below its place and moves it up.
 * Hiding does the reverse and marks the view INVISIBLE.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.view.animation.TranslateAnimation;

class ProverbDetailBarToggleListener implements View.OnClickListener {
	final EnglishProverbDetail detail;

	ProverbDetailBarToggleListener(EnglishProverbDetail detail) {
		this.detail = detail;
	}

	public void onClick(View v) {
		if ((this.detail.dotsLayout.getVisibility() == View.GONE)
				|| (this.detail.dotsLayout.getVisibility() == View.INVISIBLE)) {
			TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F,
					this.detail.dotsLayout.getHeight(), 0.0F);
			animation.setDuration(300L);
			animation.setFillAfter(true);
			this.detail.dotsLayout.setAnimation(animation);

			this.detail.dotsLayout.setVisibility(View.VISIBLE);
		} else {
			TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F,
					0.0F, this.detail.dotsLayout.getHeight());
			animation.setDuration(300L);
			animation.setFillAfter(true);
			this.detail.dotsLayout.setAnimation(animation);

			this.detail.dotsLayout.setVisibility(View.INVISIBLE);
			// Message 997 arrives after 330 ms, just past the 300 ms slide, and the handler then
			// sets the bar GONE.
			this.detail.handler.sendEmptyMessageDelayed(
					997, 330L);
		}
	}
}

/*
 * Toggles the wrong-answer screen's bottom control bar with a 300 ms slide. The bar slides up into
 * view when it is hidden or invisible, and down out of view when it is shown.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.view.animation.TranslateAnimation;

class WrongCollectSlideToggleListener implements View.OnClickListener {

	final ActivityWrongCollect wrongCollect;

	WrongCollectSlideToggleListener(ActivityWrongCollect wrongCollect) {
		this.wrongCollect = wrongCollect;
	}

	@Override
	public void onClick(View v) {// 切换底部控制栏的显示与隐藏
		if (wrongCollect.controlLayout.getVisibility() == View.GONE || wrongCollect.controlLayout.getVisibility() == View.INVISIBLE) {
			// Slides from one bar height below its place up to its resting position.
			TranslateAnimation slide = new TranslateAnimation(0, 0, wrongCollect.controlLayout.getHeight(), 0);
			slide.setDuration(300);
			slide.setFillAfter(true);
			wrongCollect.controlLayout.setAnimation(slide);
			wrongCollect.controlLayout.setVisibility(View.VISIBLE);
		} else {
			TranslateAnimation slide = new TranslateAnimation(0, 0, 0, wrongCollect.controlLayout.getHeight());
			slide.setDuration(300);
			slide.setFillAfter(true);
			wrongCollect.controlLayout.setAnimation(slide);
			// The bar is first set to INVISIBLE, and message 997 sets it to GONE 330 ms later,
			// just after the 300 ms slide has ended.
			wrongCollect.controlLayout.setVisibility(View.INVISIBLE);
			wrongCollect.handler.sendEmptyMessageDelayed(997, 330);
		}
	}

}

/*
 * Slides the control panel in or out over 300 ms, moving it by its own height, and treats both
 * GONE and INVISIBLE as hidden.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.view.animation.TranslateAnimation;

class PanelToggleClickListener implements View.OnClickListener {

	final NewsContent content;

	PanelToggleClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		if (content.controlLayout.getVisibility() == View.GONE || content.controlLayout.getVisibility() == View.INVISIBLE) {
			TranslateAnimation anim = new TranslateAnimation(0, 0, content.controlLayout.getHeight(), 0);
			anim.setDuration(300);
			anim.setFillAfter(true);
			content.controlLayout.setAnimation(anim);
			content.controlLayout.setVisibility(View.VISIBLE);
		} else {
			// Hiding first sets INVISIBLE so the animation runs, then message 997 sets GONE 330 ms
			// later, after the animation ends. For example, a 120 px panel slides down 120 px.
			TranslateAnimation anim = new TranslateAnimation(0, 0, 0, content.controlLayout.getHeight());
			anim.setDuration(300);
			anim.setFillAfter(true);
			content.controlLayout.setAnimation(anim);
			content.controlLayout.setVisibility(View.INVISIBLE);
			content.handler.sendEmptyMessageDelayed(997, 330);
		}

	}
}

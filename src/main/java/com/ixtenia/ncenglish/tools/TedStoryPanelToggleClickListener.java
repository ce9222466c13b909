/*
 * Slides the control panel in from below when it is gone or invisible, and slides it downward out
 * of view when it is shown. Each slide takes 300 ms.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.view.animation.TranslateAnimation;

class TedStoryPanelToggleClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryPanelToggleClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        if (this.content.controlLayout.getVisibility() == View.GONE || this.content.controlLayout.getVisibility() == View.INVISIBLE) {
            // The slide-in starts one panel height below and ends in place. fillAfter keeps the
            // final position once the animation ends.
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, this.content.controlLayout.getHeight(), 0.0f);
            translateAnimation.setDuration(300);
            translateAnimation.setFillAfter(true);
            this.content.controlLayout.setAnimation(translateAnimation);
            this.content.controlLayout.setVisibility(View.VISIBLE);
            return;
        }
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, 0.0f, this.content.controlLayout.getHeight());
        translateAnimation2.setDuration(300);
        translateAnimation2.setFillAfter(true);
        this.content.controlLayout.setAnimation(translateAnimation2);
        this.content.controlLayout.setVisibility(View.INVISIBLE);
        // Message 997 is posted 330 ms later, just after the 300 ms slide-out finishes. The
        // screen's uiHandler handles it.
        this.content.uiHandler.sendEmptyMessageDelayed(997, 330);
    }
}

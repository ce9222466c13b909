/*
 * Toggles GrammarTest's contentLayout on click with a 300 ms vertical slide the length of the
 * panel's own height. A visible panel slides down and becomes INVISIBLE; a hidden one slides up
 * into place and becomes VISIBLE.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.view.animation.TranslateAnimation;

class TogglePanelClick
    implements android.view.View.OnClickListener {

    final GrammarTest grammarTest;

    TogglePanelClick(GrammarTest grammartest)
    {
        grammarTest = grammartest;
    }

    @Override
    public void onClick(View view)
    {
        // 8 is View.GONE and 4 is View.INVISIBLE, so only a VISIBLE panel takes the hide branch.
        if(grammarTest.contentLayout.getVisibility() != (8) && grammarTest.contentLayout.getVisibility() != (4))
        {
            // Panel is shown: slide it out
            TranslateAnimation translateanimation1 = new TranslateAnimation(0.0F, 0.0F, 0.0F, grammarTest.contentLayout.getHeight());
            translateanimation1.setDuration(300L);
            translateanimation1.setFillAfter(true);
            grammarTest.contentLayout.setAnimation(translateanimation1);
            grammarTest.contentLayout.setVisibility(View.INVISIBLE);
            // As in HideOnTouchListener, 997 goes to handler4 30 ms after the slide ends; the show
            // branch posts no message.
            grammarTest.handler4.sendEmptyMessageDelayed(997, 330L);
        } else
        {
            // Panel is hidden: slide it in
            TranslateAnimation translateanimation = new TranslateAnimation(0.0F, 0.0F, (float)grammarTest.contentLayout.getHeight(), 0.0F);
            translateanimation.setDuration(300L);
            translateanimation.setFillAfter(true);
            grammarTest.contentLayout.setAnimation(translateanimation);
            grammarTest.contentLayout.setVisibility(View.VISIBLE);
        }
    }
}

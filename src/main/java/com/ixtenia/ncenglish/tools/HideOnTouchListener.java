/*
 * On any touch while GrammarTest's contentLayout is visible, slides that panel down by its own
 * height over 300 ms and hides it. It then posts message 997 to handler4 after 330 ms.
 */
package com.ixtenia.ncenglish.tools;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

class HideOnTouchListener implements android.view.View.OnTouchListener {

    final GrammarTest grammarTest;

    HideOnTouchListener(GrammarTest grammartest)
    {
        grammarTest = grammartest;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // 0 is View.VISIBLE; when the panel is GONE or INVISIBLE the touch passes through with no
        // animation.
        if(grammarTest.contentLayout.getVisibility() != (0))
        {
            return false;
        } else
        {
            // Slide the visible panel down and out of view
            TranslateAnimation translateanimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, grammarTest.contentLayout.getHeight());
            translateanimation.setDuration(300L);
            translateanimation.setFillAfter(true);
            grammarTest.contentLayout.setAnimation(translateanimation);
            grammarTest.contentLayout.setVisibility(View.INVISIBLE);
            // The 330 ms delay lands just after the 300 ms slide ends.
            grammarTest.handler4.sendEmptyMessageDelayed(997, 330L);
            // Returning false leaves the touch unconsumed, so the touched view still handles it.
            return false;
        }
    }
}

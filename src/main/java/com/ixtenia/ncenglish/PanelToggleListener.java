/*
 * Slides the ArticalDetail control panel out or back in over 300 ms on each tap, depending on
 * whether the panel is currently shown.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.view.animation.TranslateAnimation;

class PanelToggleListener implements View.OnClickListener {
    final ArticalDetail detail;

    PanelToggleListener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onClick(View view) {
        // Any state other than GONE or INVISIBLE counts as shown. In that case the panel slides
        // down by its own height and becomes INVISIBLE.
        if (detail.controlLayout.getVisibility() != View.GONE && detail.controlLayout.getVisibility() != View.INVISIBLE) {
            TranslateAnimation trans = new TranslateAnimation(0, 0, 0,
                    detail.controlLayout.getHeight());
            trans.setDuration(300L);
            trans.setFillAfter(true);
            detail.controlLayout.setAnimation(trans);
            detail.controlLayout.setVisibility(View.INVISIBLE);
            // Message 997 is posted 330 ms later, just after the 300 ms slide has finished.
            detail.playHandler.sendEmptyMessageDelayed(997, 330L);
        } else {
            // A hidden panel, either GONE or INVISIBLE, slides up from its height offset to 0 and
            // becomes VISIBLE.
            TranslateAnimation trans = new TranslateAnimation(0, 0, detail.controlLayout.getHeight(), 0);
            trans.setDuration(300L);
            trans.setFillAfter(true);
            detail.controlLayout.setAnimation(trans);
            detail.controlLayout.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Dismisses the popup menu on any touch and returns false, so the touch still reaches the view's
 * normal handling. Exceptions from dismissing are ignored.
 */
package com.ixtenia.ncenglish.tools;

import android.view.MotionEvent;
import android.view.View;

class TranslateTouchDismissListener implements View.OnTouchListener {
    final TranslateActivity activity;

    TranslateTouchDismissListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            if (this.activity.popupWindow != null) {
                this.activity.popupWindow.dismiss();
            }
        } catch (Exception e) {
        }
        return false;
    }
}

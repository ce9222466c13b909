/*
 * Closes the settings popup on any touch of the view it is attached to. Returning false leaves the
 * touch unconsumed, so the view's own handling still runs.
 */
package com.ixtenia.ncenglish;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击消除弹窗
 */
class TouchDismissListener implements View.OnTouchListener {
    final ArticalDetail detail;

    TouchDismissListener(ArticalDetail articalDetail) {
        this.detail = articalDetail;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            if (this.detail.settingsPopup != null) {
                this.detail.settingsPopup.dismiss();
            }
        } catch (Exception e) {
        }
        return false;
    }
}

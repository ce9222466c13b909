/*
 * Opens the speed dialog only when the ArticalDetail screen has a player controller holding a
 * media player. Otherwise it shows a select-media toast. Exceptions are swallowed.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class OptionalPlayListener implements View.OnClickListener {
    final ArticalDetail detail;

    OptionalPlayListener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onClick(View view) {
        try {
            if (detail.playerController == null || detail.playerController.mediaPlayer == null)
                detail.showToast(R.string.please_select_media);
            else
                detail.showSpeedDialog();
        } catch (Exception e) {
        }
    }
}

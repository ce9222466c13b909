/*
 * Opens a VolumeDialog built with the ArticalDetail screen and argument 0 on each tap. A touch
 * outside the dialog cancels it.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.base.VolumeDialog;

class ShowDialogListener implements View.OnClickListener {
    final ArticalDetail detail;

    ShowDialogListener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onClick(View v) {
        VolumeDialog dialog = new VolumeDialog(detail, 0);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}

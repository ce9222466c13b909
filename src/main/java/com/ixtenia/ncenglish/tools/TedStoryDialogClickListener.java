/*
 * Opens a VolumeDialog on the TED story screen, passing 0 as its second argument. The dialog
 * closes when the user touches outside it.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.base.VolumeDialog;

class TedStoryDialogClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryDialogClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        VolumeDialog volumeDialog = new VolumeDialog(this.content, 0);
        volumeDialog.setCanceledOnTouchOutside(true);
        volumeDialog.show();
    }
}

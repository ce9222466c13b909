/*
 * Click listener that opens the ArticalDetail screen's loop-mode dialog each time its view is
 * tapped.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class OpenPanelListener implements View.OnClickListener {
    final ArticalDetail detail;

    OpenPanelListener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onClick(View view) {
        detail.showLoopModeDialog();
    }
}

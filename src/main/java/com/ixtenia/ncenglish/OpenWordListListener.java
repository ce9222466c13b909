/*
 * Click listener that forwards each tap on its view to the ArticalDetail screen's showZhenDialog
 * method.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class OpenWordListListener implements View.OnClickListener {
    final ArticalDetail detail;

    OpenWordListListener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onClick(View view) {
        detail.showZhenDialog();
    }
}

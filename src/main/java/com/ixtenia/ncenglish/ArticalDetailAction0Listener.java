/*
 * Click listener that asks the shared ArticalDetail screen to open read mode 0 each time its view
 * is tapped.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class ArticalDetailAction0Listener implements View.OnClickListener {
    final ArticalDetail detail;

    ArticalDetailAction0Listener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onClick(View view) {
        detail.openReadMode(0);
    }
}

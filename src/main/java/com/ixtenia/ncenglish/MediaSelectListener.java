/*
 * Click listener that hands every tap on its view to the ArticalDetail screen's MediaSelect
 * method.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class MediaSelectListener implements View.OnClickListener {
    final ArticalDetail detail;

    MediaSelectListener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onClick(View view) {
        detail.MediaSelect();
    }
}

/*
 * Closes the picture browser through its onBackClick when the photo view is tapped, and the tap
 * coordinates are not used.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PictureTapListener implements PhotoViewAttacher.OnViewTapListener {
    final PictureBroser browser;

    PictureTapListener(PictureBroser browser) {
        this.browser = browser;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        browser.onBackClick();
    }
}

/*
 * Drives the progress indicator of PictureBroser from the image loader's callbacks. The image URI,
 * view, failure reason and bitmap are never read.
 */
package com.ixtenia.ncenglish.user;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Only toggles browser.loadingBar. onLoadingStarted shows it, and every other callback hides it.
 */
class PictureLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final PictureBroser browser;

    PictureLoadingListener(PictureBroser browser) {
        this.browser = browser;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        browser.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        browser.loadingBar.setVisibility(View.GONE);

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        browser.loadingBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        browser.loadingBar.setVisibility(View.GONE);
    }
}

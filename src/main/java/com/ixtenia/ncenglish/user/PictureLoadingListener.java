package com.ixtenia.ncenglish.user;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Only toggles browser.loadingBar. The two-argument a shows it, and every other callback hides it.
 */
class PictureLoadingListener implements com.d.a.b.f.a_2 {
    final PictureBroser browser;

    PictureLoadingListener(PictureBroser browser) {
        this.browser = browser;
    }

    @Override
    public void b(String imageUri, View view) {
        browser.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void a(String imageUri, View view, com.d.a.b.a.b_2 failReason) {
        browser.loadingBar.setVisibility(View.GONE);

    }

    @Override
    public void a(String imageUri, View view) {
        browser.loadingBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void a(String imageUri, View view, Bitmap bitmap) {
        browser.loadingBar.setVisibility(View.GONE);
    }
}

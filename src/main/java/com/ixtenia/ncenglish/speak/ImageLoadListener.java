/*
 * Image-loader callback for SpeakIndex. When a cover finishes loading, its bitmap goes straight to
 * owner.processCover.
 */
package com.ixtenia.ncenglish.speak;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {
	final SpeakIndex owner;

	ImageLoadListener(SpeakIndex owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		owner.processCover(bitmap);
	}
}

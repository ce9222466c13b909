/*
 * Image-loader listener that fades in a loaded bitmap only the first time its URI is displayed,
 * remembering shown URIs in a list shared by every instance.
 */
package com.ixtenia.ncenglish.base;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	/**
	 * Static, so all instances share it; entries are never removed here, and contains scans the
	 * list linearly.
	 */
	static final List<String> fadedUris = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !fadedUris.contains(imageUri);
			// animate only the first time an image is shown
			if (firstDisplay) {
				com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView,500);
				fadedUris.add(imageUri);
			}
		}
	}
}

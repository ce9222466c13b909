package com.ixtenia.ncenglish.base;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInImageListener extends com.d.a.b.f.c_2 {

	/**
	 * Static and synchronized, so all instances share one fade history across threads.
	 */
	static final List<String> fadedUris = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap records nothing, so the URI can still fade after a later successful load.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !fadedUris.contains(imageUri);
			// animate only the first time an image is shown
			if (firstDisplay) {
				com.d.a.b.c.b_2.a(imageView,500);
				fadedUris.add(imageUri);
			}
		}
	}
}

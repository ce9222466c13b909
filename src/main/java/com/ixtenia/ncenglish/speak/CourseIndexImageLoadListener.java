/*
 * Image-loader callback for CourseIndex: a loaded bitmap becomes the background of the owner's
 * view pager.
 */
package com.ixtenia.ncenglish.speak;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the course's header image behind the lesson pager.
 */
class CourseIndexImageLoadListener extends SimpleImageLoadingListener {
	final CourseIndex owner;

	CourseIndexImageLoadListener(CourseIndex owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// A null bitmap leaves the current background in place.
		if (bitmap != null) {
			// The owner's resources give the drawable the screen's density.
			owner.viewPager.setBackgroundDrawable(new BitmapDrawable(owner.getResources(), bitmap));
		}
	}
}

/*
 * View holder that caches a swatch's check-mark image, so ColorAdapter skips findViewById on
 * recycled views.
 */
package com.ixtenia.ncenglish.more;

import android.widget.ImageView;

public class ColorHolder {
	final ColorAdapter adapter;

	public ColorHolder(ColorAdapter coloradapter) {
		adapter = coloradapter;
		
	}
	
	public ImageView check;
}

/*
 * Holds the icon view of one face row, reused through the row's tag.
 */
package com.ixtenia.ncenglish.adapter;

import android.widget.ImageView;

class FaceViewHolder {
	
	final FaceAdapter adapter;
	ImageView imageView;

	FaceViewHolder(FaceAdapter adapter) {
		this.adapter = adapter;
	}
}

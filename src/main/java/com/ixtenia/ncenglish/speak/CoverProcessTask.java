package com.ixtenia.ncenglish.speak;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Blurs the course cover (scaled down to an eighth and back) for SpeakIndex's background.
 */
class CoverProcessTask extends AsyncTask<Bitmap, Void, Bitmap> {
	final SpeakIndex owner;

	CoverProcessTask(SpeakIndex owner) {
		this.owner = owner;
	}

	@Override
	protected Bitmap doInBackground(Bitmap... bitmaps) {
		Bitmap src = bitmaps[0];
		Bitmap small = Bitmap.createScaledBitmap(src, Math.max(1, src.getWidth() / 8), Math.max(1, src.getHeight() / 8), true);
		return Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), true);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		owner.coverImage.setImageBitmap(bitmap);
	}
}

package com.ixtenia.ncenglish.more;

import android.content.Intent;
import android.view.View;

/**
 * Picks an image from the gallery; LockWallpaper.onActivityResult previews and stores it.
 */
class HomeClickListener implements View.OnClickListener {

	final LockWallpaper lockWallpaper;

	HomeClickListener(LockWallpaper wallpaper) {
		this.lockWallpaper = wallpaper;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		lockWallpaper.startActivityForResult(intent, 0);
	}
}

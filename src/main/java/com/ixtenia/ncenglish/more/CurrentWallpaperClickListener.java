/*
 * On click, reads the current system wallpaper, shows it in the LockWallpaper preview and passes
 * the same bitmap to saveWallpaper, so the preview and the saved image are one bitmap.
 */
package com.ixtenia.ncenglish.more;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class CurrentWallpaperClickListener implements View.OnClickListener {
	final LockWallpaper lockWallpaper;

	CurrentWallpaperClickListener(LockWallpaper wallpaper) {
		this.lockWallpaper = wallpaper;
	}

	@Override
	public void onClick(View arg0) {
		WallpaperManager manager = WallpaperManager
				.getInstance(this.lockWallpaper);
		// The cast expects the wallpaper drawable to be a BitmapDrawable; any other drawable type
		// throws ClassCastException here.
		BitmapDrawable bitmapDrawable = (BitmapDrawable) manager.getDrawable();
		Bitmap bitmap = bitmapDrawable.getBitmap();
		this.lockWallpaper.preview.setImageBitmap(bitmap);
		this.lockWallpaper.saveWallpaper(bitmap);
	}
}

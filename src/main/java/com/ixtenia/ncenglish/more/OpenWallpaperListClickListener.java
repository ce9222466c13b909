/*
 * On click, starts LockWallpaperRe from LockWallpaper with an explicit intent that carries no
 * extras.
 */
package com.ixtenia.ncenglish.more;

import android.content.Intent;
import android.view.View;

class OpenWallpaperListClickListener implements View.OnClickListener {
	final LockWallpaper lockWallpaper;

	OpenWallpaperListClickListener(LockWallpaper wallpaper) {
		this.lockWallpaper = wallpaper;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = null;
		intent = new Intent(this.lockWallpaper, LockWallpaperRe.class);
		this.lockWallpaper.startActivity(intent);
	}

}

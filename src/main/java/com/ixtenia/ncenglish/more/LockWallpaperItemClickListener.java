/*
 * On a grid tap, loads the tapped wallpaper's picture through the activity's image loader, saves
 * the loaded bitmap as a cache file at defaultImagePath, then calls onBackClick on the activity.
 */
package com.ixtenia.ncenglish.more;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.LockWallBean;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class LockWallpaperItemClickListener implements AdapterView.OnItemClickListener {
	final LockWallpaperRe lockWallpaperRe;

	LockWallpaperItemClickListener(LockWallpaperRe re) {
		this.lockWallpaperRe = re;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// loadImage fetches the bitmap off the UI thread and hands it over once it is loaded.
		this.lockWallpaperRe.mImageloader.loadImage(
				this.lockWallpaperRe.wallpapers.get(arg2)
						.getPicUrl().getFileUrl(this.lockWallpaperRe),
				lockWallpaperRe.options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
						// The bitmap is saved at quality 100 before onBackClick is called; a
						// failed load never reaches onLoadingComplete, so nothing is saved and the
						// screen stays open.
						ImageFileHelper.saveBitmapToCache(bitmap,
								lockWallpaperRe.defaultImagePath, 100);
						lockWallpaperRe.onBackClick();
					}
				});
	}

}

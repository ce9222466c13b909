package com.ixtenia.ncenglish.more;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.LockWallBean;
import com.ixtenia.ncenglish.util.ImageFileHelper;

class LockWallpaperItemClickListener implements AdapterView.OnItemClickListener {
	final LockWallpaperRe lockWallpaperRe;

	LockWallpaperItemClickListener(LockWallpaperRe re) {
		this.lockWallpaperRe = re;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// loadImageSync blocks the calling thread until the bitmap is loaded, so the save below
		// always gets the finished image.
		Bitmap bitmap = this.lockWallpaperRe.mImageloader.loadImageSync(
				this.lockWallpaperRe.wallpapers.get(arg2)
						.getPicUrl().getFileUrl(this.lockWallpaperRe),
				lockWallpaperRe.options);
		ImageFileHelper.saveBitmapToCache(bitmap,
				this.lockWallpaperRe.defaultImagePath, 100);
		// The picker closes only after the bitmap is written to defaultImagePath.
		this.lockWallpaperRe.onBackClick();
	}

}

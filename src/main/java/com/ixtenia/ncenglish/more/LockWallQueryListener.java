/*
 * Bmob find callback for lock wallpapers: success stores the list in wallpapers and posts message
 * 1 to queryHandler, and an error posts message 2; whether the list is empty is checked later, in
 * the handler.
 */
package com.ixtenia.ncenglish.more;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.LockWallBean;

import java.util.List;

class LockWallQueryListener extends FindListener<LockWallBean> {
	final LockWallpaperRe lockWallpaperRe;

	LockWallQueryListener(LockWallpaperRe re) {
		this.lockWallpaperRe = re;
	}

	@Override
	public void onError(int arg0, String arg1) {
		this.lockWallpaperRe.queryHandler
				.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(List<LockWallBean> arg0) {
		this.lockWallpaperRe.wallpapers = arg0;
		this.lockWallpaperRe.queryHandler
				.sendEmptyMessage(1);
	}

}

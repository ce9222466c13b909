/*
 * Handles query results for LockWallpaperRe: message 1 checks the loaded list, message 2 shows the
 * error view, and message 18 refreshes the grid.
 */
package com.ixtenia.ncenglish.more;

import android.os.Handler;
import android.os.Message;

class LockWallpaperHandler extends Handler {
	final LockWallpaperRe lockWallpaperRe;

	LockWallpaperHandler(LockWallpaperRe re) {
		this.lockWallpaperRe = re;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// A null or empty result is rerouted to message 2, so an empty answer shows the error
			// view instead of an empty grid.
			if ((this.lockWallpaperRe.wallpapers == null)
					|| (this.lockWallpaperRe.wallpapers.size() < 1)) {
				this.lockWallpaperRe.queryHandler
						.sendEmptyMessage(2);
			} else {
				// Message 18 is sent through queryHandler rather than handled inline; the grid
				// refresh happens when that message is dispatched.
				this.lockWallpaperRe.queryHandler.sendEmptyMessage(18);
				this.lockWallpaperRe.emptyLayout.showList();
			}
			break;
		case 2:
			this.lockWallpaperRe.emptyLayout.showError();
			break;
		case 18:
			this.lockWallpaperRe.gridAdapter.notifyDataSetChanged();
			break;
		}

		super.handleMessage(msg);
	}
}

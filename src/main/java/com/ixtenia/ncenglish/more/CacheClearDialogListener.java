/*
 * Handles a choice in the cache-clearing list dialog. The dialog is dismissed first. For most
 * indexes the selected index picks a deletion task that runs on a new thread, while index 2 clears
 * the image loader's disk cache on the calling thread.
 */
package com.ixtenia.ncenglish.more;

import android.content.DialogInterface;

/**
 * 缓存清理列表对应的事件
 * 
 */
class CacheClearDialogListener implements android.content.DialogInterface.OnClickListener {

	final ActivityLearnModel activity;

	CacheClearDialogListener(ActivityLearnModel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		switch (which) {
		case 0:
			new Thread(new ClearNceDirsTask(CacheClearDialogListener.this))
					.start();
			break;
		case 1:
			new Thread(new ClearCacheFilesTask(CacheClearDialogListener.this))
					.start();
			break;
		case 2:
            // The image loader is initialised before clearDiskCache so that an instance exists,
            // and any failure is ignored.
            try {
                activity.initImageLoad();
                activity.mImageloader.clearDiskCache();
            }catch (Exception e){

            }

			break;
		case 3:
			new Thread(new ClearPrimaryFileTask(CacheClearDialogListener.this))
					.start();
			break;
		case 4:
			new Thread(new ClearSecondaryFileTask(CacheClearDialogListener.this))
					.start();
			break;
		}
		// The toast is shown as soon as the thread starts, before its deletion finishes, and it
		// also appears for indexes outside 0 to 4.
		activity.showToast("清理完成!");
	}
}

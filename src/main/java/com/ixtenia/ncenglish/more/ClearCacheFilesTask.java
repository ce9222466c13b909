/*
 * Runnable that deletes AppConfig's cache, temp and extra cache directories, in that order.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.FileUtils;

class ClearCacheFilesTask implements Runnable {

	final CacheClearDialogListener parent;

	ClearCacheFilesTask(CacheClearDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// One try covers all three calls, so an exception stops the remaining deletions and is
		// only printed.
		try {
			FileUtils.deleteDir(AppConfig.cachePath);
			FileUtils.deleteDir(AppConfig.tempPath);
			FileUtils.deleteDir(AppConfig.extraCachePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

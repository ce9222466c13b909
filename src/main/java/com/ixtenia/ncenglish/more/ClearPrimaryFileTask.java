/*
 * Runnable that deletes AppConfig.dataPath on whatever thread runs it, printing any exception
 * instead of throwing it.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.FileUtils;

class ClearPrimaryFileTask implements Runnable {

	final CacheClearDialogListener parent;

	ClearPrimaryFileTask(CacheClearDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		try {
			FileUtils.deleteDir(AppConfig.dataPath);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}

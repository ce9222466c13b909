/*
 * Runnable that deletes AppConfig.dataPath, the same directory that ClearPrimaryFileTask removes,
 * printing any exception instead of rethrowing it.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.FileUtils;

class ClearSecondaryFileTask implements Runnable {

	final CacheClearDialogListener parent;

	ClearSecondaryFileTask(CacheClearDialogListener parent) {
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

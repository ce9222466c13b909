/*
 * Runnable that deletes the four directories basePath plus NCE1 through basePath plus NCE4.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.FileUtils;

class ClearNceDirsTask implements Runnable {

	final CacheClearDialogListener parent;

	ClearNceDirsTask(CacheClearDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		int i = 1;

		while (i <= 4) {
			try {
				FileUtils.deleteDir(AppConfig.basePath
								+ ("NCE" + i));
				// The counter advances only after a delete returns; on an exception the loop
				// breaks, so a failure on NCE2, for example, leaves NCE3 and NCE4 in place.
				i++;
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}

		}

	}
}

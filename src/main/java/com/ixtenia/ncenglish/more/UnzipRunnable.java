/*
 * Runs on the worker thread started by unpackInBackground. It extracts the archive at filePath
 * into saveDir, deletes the archive, and posts code 5 on success or 6 on failure to the
 * installer's handler. A failed first extraction is logged and tried once more before giving up.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.util.FileUtils;

import java.io.File;

class UnzipRunnable implements Runnable {
	final GameInstaller owner;

	UnzipRunnable(GameInstaller owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		boolean unzipped;
		try {
			FileUtils.unzip(new File(owner.filePath), owner.saveDir);
			
			try {
				// A delete failure is only logged; the unzip still counts as successful.
				FileUtils.deleteFile(owner.filePath);
			} catch (Exception e) {
				owner.logError(e);
			}
			unzipped = true;
		} catch (Exception e) {
			try {
				owner.logError(e);
				e.printStackTrace();
				unzipped = false;
			} catch (Exception e1) {
				owner.logError(e1);
				owner.handler.sendEmptyMessage(6);
				return;
			}
		}
		
		try {
			if (unzipped) {
				owner.handler.sendEmptyMessage(5);
				return;
			}
			// 第一次解压失败，再解压一次
			try {
				// On a second failure the archive is deleted, so a later downloadFile fetches it
				// again instead of reusing it.
				FileUtils.unzip(new File(owner.filePath), owner.saveDir);
			} catch (Exception e) {
				e.printStackTrace();
				owner.logError(e);
				try {
					FileUtils.deleteFile(owner.filePath);
				} catch (Exception e1) {
				}
				if (e.toString().contains("ENOSPC")) {
					owner.handler.sendEmptyMessage(6);
					return;
				}
				owner.handler.sendEmptyMessage(6);
				return;
			}
		} catch (Exception e) {
			owner.logError(e);
			owner.handler.sendEmptyMessage(6);
			return;
		}
		// After a successful retry the archive is removed before success is reported.
		try {
			FileUtils.deleteFile(owner.filePath);
		} catch (Exception e) {
		}
		owner.handler.sendEmptyMessage(5);
	}
}
